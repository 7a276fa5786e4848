/*
 * Bottom dialog that offers to unlock an avatar by watching a rewarded video. Tapping get-for-free
 * shows the ad at once if it is ready. Otherwise it switches to a preparing state, requests a
 * preload, and polls every second through HomeUiAction; the companion's stopLoading and onAdReady
 * are the entry points for ending that wait. Showing the ad links one isRewarded holder to both
 * the ad callback and a lifecycle observer.
 */
package app.mainpage

import mobi.elmerio.selvolix.R
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.ads4.AdConfigProvider
import app.ads.AdManager as AdStatus
import app.avatar.render.AvatarUtils
import app.gallery2.VideoAdCallback
import app.home.HomeUiAction
import app.issue.IssueBridge
import app.photo.ui.DialogBuilder
import app.rx.FunctionConsumer
import app.ui.util.setThrottledClickListener
import app.ui2.BaseBottomDialog
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.view.CustomProgressView

class AvatarUnlockDialog : BaseBottomDialog() {

    var unlockListener: ((activity: Activity) -> Unit)? = null
    var callback: ((Boolean) -> Unit)? = null
    /**
     * Holds the observer from the latest showRewardVideoAds call, kept so the next call can remove
     * it before adding its own.
     */
    private var resumeObserver: AvatarUnlockResumeObserver? = null
    /**
     * These views are bound in onCreateView. The click handlers and showWatchVideoState read them,
     * so none of those may run before the view is created.
     */
    private lateinit var watchVideoIcon: AppCompatImageView
    private lateinit var loadingView: CustomProgressView
    private lateinit var preparingText: AppCompatTextView
    private lateinit var watchVideoText: AppCompatTextView
    private lateinit var closeButton: AppCompatImageView
    private lateinit var getForFreeView: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Fullscreen)
        // Back presses and outside taps don't close it; only the close button or code dismisses
        // it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(this, requireActivity(), theme, 10)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.avatar_unlock_dialog, container)
        closeButton = view.findViewById(R.id.close)
        loadingView = view.findViewById(R.id.loading_progress)
        preparingText = view.findViewById(R.id.preparing_the_video)
        watchVideoIcon = view.findViewById(R.id.watch_video_icon)
        watchVideoText = view.findViewById(R.id.watch_video_text)
        getForFreeView = view.findViewById(R.id.get_for_free)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        closeButton.setThrottledClickListener { dismissAllowingStateLoss() }
        getForFreeView.setThrottledClickListener {
            // The flag is shared with AvatarLimitDialog. Whichever dialog reads the experiment
            // value first sets it, and later taps here skip the read. The returned value is
            // discarded.
            if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "videounlock_rewardvideo_chance", null)
            val rewardHelper = AdConfigProvider.rewardAdPlacement
            // When the ad is ready now, it is shown without passing through the preparing state.
            if (AdStatus.isAdReady(rewardHelper.placement)) {
                showRewardVideoAds()
            } else {
                // Enters the preparing state: the spinner and text are visible, and the
                // watch-video icon and text are hidden until showWatchVideoState reverses this.
                loadingView.startLoading()
                preparingText.visibility = View.VISIBLE
                watchVideoIcon.visibility = View.GONE
                watchVideoText.visibility = View.GONE

                // A preload is requested only when the ad manager is initialized and not already
                // loading; the poll below starts either way.
                if (AdManager.isInitialized && !AdManager.isLoading) {
                    AdManager.INSTANCE_NATIVE.preloadRewarded()
                }
                // Ticks every second, the first after one second; HomeUiAction 27 shows the ad on
                // the first tick at which it is ready, or gives up after ten. The subscription is
                // held in disposables.
                disposables.add(io.reactivex.Observable.interval(1, TimeUnit.SECONDS).observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                ).subscribe(FunctionConsumer(HomeUiAction(this, 27), 4)))
            }
        }
    }

    /**
     * Each call registers a new lifecycle observer with its own isRewarded holder, in place of the
     * last call's.
     */
    private fun showRewardVideoAds() {
        // One mutable holder is given to both VideoAdCallback and the resume observer, so a value
        // one of them stores is seen by the other.
        val isRewarded = kotlin.jvm.internal.Ref.BooleanRef()
        // Ad loading is tied to the view's lifecycle owner, while the observer below watches the
        // fragment's own lifecycle.
        AdManager.loadAd(viewLifecycleOwner, "App_UnlockAvatar_RewardedVideo", null, VideoAdCallback(isRewarded, 1))
        resumeObserver?.let { lifecycle.removeObserver(it) }
        resumeObserver = AvatarUnlockResumeObserver(isRewarded, this).also { lifecycle.addObserver(it) }
    }

    companion object {
        /** The preparing state ends: the watch-video button shows again. */
        @JvmStatic
        fun stopLoading(dialog: AvatarUnlockDialog) = showWatchVideoState(dialog)

        /** A rewarded ad became ready while the dialog waits: show it. */
        @JvmStatic
        fun onAdReady(dialog: AvatarUnlockDialog) = dialog.showRewardVideoAds()

        /**
         * Undoes the preparing state set in the get-for-free handler. It touches the bound views,
         * so it must only run after onCreateView.
         */
        @JvmStatic
        fun showWatchVideoState(avatarUnlockDialog: AvatarUnlockDialog) {
            avatarUnlockDialog.loadingView.stopLoading()
            avatarUnlockDialog.preparingText.visibility = View.GONE
            avatarUnlockDialog.watchVideoIcon.visibility = View.VISIBLE
            avatarUnlockDialog.watchVideoText.visibility = View.VISIBLE
        }
    }
}
