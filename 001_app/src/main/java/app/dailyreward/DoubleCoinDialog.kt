/*
 * Shows a bottom dialog that offers to double a day's coins by watching a rewarded video, with an
 * optional native ad below. onCreate reads the coin amount and day from the arguments.
 * onCreateView binds the views. onActivityCreated wires the buttons and tries to show the native
 * ad. Tapping the double button shows the rewarded video, or waits for one with a one-second poll.
 * On return, onResume reads TaskStateViewModel flags to log the view, reload the native ad, pay
 * once and switch the dialog to its success state. A native ad that was shown is destroyed before
 * the video and again on dismiss.
 */
package app.dailyreward

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.adbanner.EventHandler
import app.ads2.AdsSdk
import app.ads.TaskStateViewModel
import app.ads4.AdConfigProvider
import app.avatar.util.AbTestFlags
import app.coin.AdEventHandler
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.ui2.BaseBottomDialog
import app.issue.IssueBridge
import app.view.setOnSafeClickListener
import app.ads.AdManager
import app.avatar4.ScreenUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.elmerio.selvolix.view.CustomProgressView
import java.util.concurrent.TimeUnit

class DoubleCoinDialog : BaseBottomDialog() {

    private lateinit var closeButton: AppCompatImageView
    private lateinit var coinsIcon: AppCompatImageView
    private lateinit var coinTitleText: AppCompatTextView
    private lateinit var coinMessageText: AppCompatTextView
    private lateinit var getForFreeView: ConstraintLayout
    private lateinit var watchVideoIcon: AppCompatImageView
    private lateinit var watchVideoText: AppCompatTextView
    private lateinit var loadingView: CustomProgressView
    private lateinit var preparingText: AppCompatTextView
    private lateinit var adsContainer: FrameLayout
    private var adFrame: FrameLayout? = null
    lateinit var adViewModel: TaskStateViewModel

    private var coinAmount: Int = 0
    private var dayNumber: Int = 0
    /**
     * True once a native ad has been placed in the dialog; showRewardAd and onDismiss only destroy
     * the native ad when it is set.
     */
    private var adShown: Boolean = false
    /**
     * Makes sure the double-button click event is logged only on the first tap, however often the
     * user taps.
     */
    private var doubleTracked: Boolean = false

    /** Set when the remote home page test turns doubling on. */
    private var isDoubleAllowed: Boolean = false

    /**
     * Occasion name used both to show the rewarded video and to report its readiness and its shown
     * event.
     */
    private val drataZaName: String = "App_DailyReward_RewardedVideo"

    companion object {
        fun showRewardAd(dialog: DoubleCoinDialog) {
            dialog.adsContainer.visibility = View.GONE
            // Destroys the native ad before the video plays, so it does not stay alive behind the
            // full-screen ad.
            if (dialog.adShown) {
                val mEnable = AdManager.enabled
                AdConfigProvider.nativeAdPlacement.placement.let { pid ->
                    AdsSdk.config?.resolveFallbackAdUnit(pid)?.let { ad ->
                        AdManager.destroyAd(ad)
                    }
                }
            }
            // AdEventHandler(dialog, 5) receives the video's callbacks. onResume later relies on
            // the view-model flags isPlayed and isClicked.
            AdManager.showRewardedVideo(
                dialog,
                dialog.drataZaName,
                null,
                AdEventHandler(dialog, 5)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // adViewModel is lateinit, so onResume may only run after this assignment;
        // onActivityCreated comes earlier in the fragment lifecycle.
        adViewModel = ViewModelProvider(this).get(TaskStateViewModel::class.java)
        closeButton.setOnSafeClickListener {
            app.dispatch3.AnalyticsLogger.logEvent("App_FirstOpen_DoubleRewardAlert_CloseButton_Clicked")
            dismissAllowingStateLoss()
        }
        // The button label shows coinAmount, for example 50 for a day worth 50 coins.
        watchVideoText.text = resources.getString(2131886317, coinAmount)
        getForFreeView.setOnSafeClickListener {
            if (!doubleTracked) {
                doubleTracked = true
                app.dispatch3.AnalyticsLogger.logEvent("App_DailyBonus_DoubleCoins_Alert_DoubleButton_Click", "day", dayNumber.toString())
            }
            val currentAdMeta = AdConfigProvider.rewardAdPlacement
            val mEnable1 = AdManager.enabled
            val isReady = AdManager.isAdReady(currentAdMeta.placement)
            AppUtils.reportDrataZa(drataZaName, isReady)
            // When the rewarded ad is not ready, the button area switches to a loading state
            // instead of failing.
            if (isReady) {
                showRewardAd(this)
            } else {
                loadingView.show()
                preparingText.visibility = View.VISIBLE
                watchVideoIcon.visibility = View.GONE
                watchVideoText.visibility = View.GONE
                // A preload is requested only when the ad manager is initialized and no load is
                // already running, so taps cannot start duplicate loads.
                if (AdManager.isInitialized && !AdManager.isLoading) {
                    AdManager.rewardedLoader.preloadRewarded()
                }
                // Ticks once per second on the main thread and hands each tick to
                // EventHandler(this, 25). The subscription goes into disposables, so its lifetime
                // follows that container.
                disposables.add(Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { EventHandler(this, 25).invoke(it) }
                )
            }
        }
        // Tries to show the native ad as soon as the dialog is set up, reporting the placement
        // name App_DailyReward_Native.
        loadAd("App_DailyReward_Native")
        app.dispatch3.AnalyticsLogger.logEvent("App_FirstOpen_DoubleRewardAlert_Show")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the native ad on every dismissal path, whether by the close button or after
        // success.
        if (adShown) {
            val mEnable = AdManager.enabled
            AdConfigProvider.nativeAdPlacement.placement.let { pid ->
                AdsSdk.config?.resolveFallbackAdUnit(pid)
            }?.let { ad ->
                AdManager.destroyAd(ad)
            }
        }
        super.onDismiss(dialog)
    }

    private fun loadAd(source: String?) {
        // Both conditions must hold for a native ad; otherwise its container is hidden and nothing
        // is requested.
        if (!ScreenUtils.canShowNativeAd() || !CoinViewModel.getInstance().canBuyWithDiamonds()) {
            adsContainer.visibility = View.GONE
            return
        }
        val currentAdMeta = AdConfigProvider.nativeAdPlacement
        val mEnable = AdManager.enabled
        val isReady = AdManager.isAdReady(currentAdMeta.placement)
        // A null source is reported and shown as an empty placement name.
        AppUtils.reportDrataZa(source ?: "", isReady)
        if (isReady) {
            // Setting adShown here makes sure that showRewardAd and onDismiss later destroy this
            // ad.
            adShown = true
            adsContainer.visibility = View.VISIBLE
            AdManager.showAdInto(this, source ?: "", adFrame!!)
            return
        }
        adsContainer.visibility = View.GONE
        // No ad is ready yet, so a refresh is requested; a later loadAd call, for example from
        // onResume, may then find one ready.
        AdManager.refreshNative()
    }

    /** Whether the video's coins were paid; kept across a recreated screen, so each resume after it pays nothing. */
    private var rewardPaid = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the flag under reward_paid so that onCreate can restore it after the dialog is
        // recreated.
        outState.putBoolean("reward_paid", rewardPaid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the paid flag; a new dialog with no saved state starts unpaid.
        rewardPaid = savedInstanceState?.getBoolean("reward_paid") ?: false
        setStyle(0, 2131951937)
        val extras = arguments
        if (extras != null) {
            coinAmount = extras.getInt("coinKey")
            dayNumber = extras.getInt("dayKey")
            app.dispatch3.AnalyticsLogger.logEvent("App_DailyBonus_DoubleCoins_Alert_Show", "day", dayNumber.toString())
            var isEnabled = false
            // The remote flag is read only when IssueBridge is enabled, and the homepage-test flag
            // is set just from that path; otherwise doubling stays off.
            if (IssueBridge.enabled) {
                AbTestFlags.homepageTestEnabled = true
                isEnabled = IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
            }
            if (isEnabled) {
                isDoubleAllowed = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(2131558716, container)
        closeButton = rootView.findViewById(2131362653)
        coinsIcon = rootView.findViewById(2131362671)
        coinTitleText = rootView.findViewById(2131363717)
        coinMessageText = rootView.findViewById(2131362193)
        getForFreeView = rootView.findViewById(2131364060)
        watchVideoIcon = rootView.findViewById(2131362971)
        watchVideoText = rootView.findViewById(2131363988)
        loadingView = rootView.findViewById(2131362779)
        preparingText = rootView.findViewById(2131363876)
        adsContainer = rootView.findViewById(2131361916)
        dialog?.window?.attributes?.windowAnimations = 2131952779
        // adFrame and adsContainer come from the same view id, so the native ad is drawn straight
        // into the container that loadAd shows and hides.
        adFrame = rootView.findViewById(2131361916)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // After the video has played, the resume logs its shown event with the occasion name, but
        // only when an event tracker exists. It then retries the native ad under a second
        // placement name.
        if (adViewModel.isPlayed) {
            val key = drataZaName
            val map = mapOf(Pair("occasion", key))
            if (AdManager.eventTracker != null) {
                map.size
            }
            if (AdManager.eventTracker != null) {
                app.util.logEvent(HashMap(map), "Ad_Reward_Video_Shown")
            }
            loadAd("App_DailyRewardDouble_Native")
        }
        if (adViewModel.isClicked) {
            // Pays coinAmount at most once. With 50 coins, the first resume after a click calls
            // spendCoins(50) and sets rewardPaid. Later resumes, and a recreated dialog restored
            // from saved state, skip the call but still redraw the success state.
            if (!rewardPaid) CoinViewModel.getInstance().spendCoins(coinAmount)
            rewardPaid = true
            app.dispatch3.AnalyticsLogger.logEvent("App_DailyBonus_DoubleCoins_Success_Alert_Show", "day", dayNumber.toString())
            // In the success state the same button only closes the dialog, so another video cannot
            // be started from it.
            getForFreeView.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
            getForFreeView.setBackgroundResource(2131232899)
            coinsIcon.setImageResource(2131231517)
            watchVideoIcon.visibility = View.GONE
            coinTitleText.text = resources.getString(2131886319)
            coinMessageText.text = resources.getString(2131886318, coinAmount)
            watchVideoText.text = resources.getString(2131886791)
            // Clears the start margin that left room for the now-hidden video icon, so the success
            // label lines up on its own.
            val params = watchVideoText.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = 0
            watchVideoText.layoutParams = params
        }
    }
}
