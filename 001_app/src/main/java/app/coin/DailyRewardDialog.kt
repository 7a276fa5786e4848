/*
 * Shows the daily sign-in reward as a bottom dialog and offers a rewarded video to double it.
 * onCreate works out the streak day and its coin reward, onCreateView binds the views and the day
 * strip, and onActivityCreated wires the clicks and decides whether a native ad is shown. Tapping
 * the double-coins area hides that ad, releases it if it was shown, and requests a rewarded video.
 * DailyRewardVideoCallback swaps the loading view for the watch prompt and sets the played and
 * rewarded flags on a TaskStateViewModel. onResume reads those flags, so adViewModel must exist
 * first, which holds because onActivityCreated runs before onResume.
 */
package app.coin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.ads2.AdsSdk
import app.avatar4.ScreenUtils
import app.ui2.BaseBottomDialog
import app.photo.ui.DialogBuilder
import app.tasks.TaskCenterManager
import app.ui.util.ViewUtils
import adutil.AdUtils
import app.core.AppUtils
import app.coin.price.CoinViewModel
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.CustomProgressView
import kotlin.collections.mapOf

class DailyRewardDialog : BaseBottomDialog() {

    /**
     * Set in onCreate from the consecutive sign-in count, with any count above 7 becoming 1.
     * LevelAdapter reads it, and it is passed to ClaimDoubleDialog as dayKey.
     */
    var dayIndex = 0
    /**
     * Converted with ScreenUtils.toMillis and compared against the time since the last daily
     * reward to gate the native ad.
     */
    private val cooldownInterval = 618
    /**
     * Reward for dayIndex, set in onCreate before onCreateView formats it into the claim text. It
     * is also spent in onActivityCreated and forwarded as coinKey.
     */
    private var coinAmount = 0

    private lateinit var closeButton: AppCompatImageView
    private lateinit var loadingView: CustomProgressView
    private lateinit var preparingText: AppCompatTextView
    private lateinit var watchVideoIcon: AppCompatImageView
    private lateinit var watchVideoText: AppCompatTextView
    private lateinit var doubleCoinsView: ConstraintLayout
    private lateinit var adsContainer: FrameLayout
    private lateinit var nativeAdContainer: FrameLayout

    lateinit var adViewModel: TaskStateViewModel
    /**
     * Becomes true only once a native ad was shown into nativeAdContainer. It gates destroying the
     * placement's fallback ad unit, so an ad that never showed is left alone.
     */
    private var adShown = false

    companion object {
        // Loading finished: replace the progress views with the watch-video prompt
        @JvmStatic
        fun showWatchVideoState(dialog: DailyRewardDialog) {
            // Runs from DailyRewardVideoCallback.onAdLoaded, so the watch prompt replaces the
            // progress views only once a video has loaded.
            dialog.loadingView.stopLoading()
            dialog.preparingText.setVisibility(View.GONE)
            dialog.watchVideoIcon.setVisibility(View.VISIBLE)
            dialog.watchVideoText.setVisibility(View.VISIBLE)
        }

        // Hides the native ad and requests the rewarded video
        @JvmStatic
        fun onWatchVideoClick(dialog: DailyRewardDialog) {
            dialog.adsContainer.setVisibility(View.GONE)
            // If AdsSdk.config is null or no fallback unit resolves, nothing is destroyed.
            if (dialog.adShown) {
                val placement = AdConfigProvider.nativeAdPlacement.placement
                AdsSdk.config?.resolveFallbackAdUnit(placement)?.let { AdManager.destroyAd(it) }
            }
            // The callback keeps this dialog so it can update the views and the view model once
            // the ad reports back.
            AdManager.loadAd(
                dialog,
                "App_DailyReward_RewardedVideo",
                null,
                DailyRewardVideoCallback(dialog, 2)
            )
        }
    }

    /**
     * Releases the native ad placement if it was shown
     */
    fun releaseAdPlacement() {
        // Same release rule as onWatchVideoClick, but the ad container is left as it is.
        if (adShown) {
            val placement = AdConfigProvider.nativeAdPlacement.placement
            AdsSdk.config?.resolveFallbackAdUnit(placement)?.let { AdManager.destroyAd(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // The view model is created here, so the video callback and onResume depend on this step
        // having run.
        adViewModel = ViewModelProvider(this).get(TaskStateViewModel::class.java)
        ViewUtils.setClickListener(closeButton) { dismissAllowingStateLoss() }
        ViewUtils.setClickListener(doubleCoinsView) { onWatchVideoClick(this) }

        // show native ad when allowed
        if (ScreenUtils.isIssued()
            && CoinViewModel.getInstance().canBuyWithDiamonds()
            && ScreenUtils.currentTimeSeconds() - ScreenUtils.getLastDailyRewardTime()
            >= ScreenUtils.toMillis(cooldownInterval)) {

            // Reached only when isIssued, canBuyWithDiamonds and the elapsed-time check all hold.
            // Otherwise the container is hidden and no ad is requested.
            val config = AdConfigProvider.nativeAdPlacement
            val isAdLoaded = AdManager.isAdReady(config.placement)
            // Readiness is reported before branching, so both outcomes are logged under the same
            // name.
            AppUtils.reportDrataZa("App_DailyReward_Native", isAdLoaded)

            if (isAdLoaded) {
                adShown = true
                adsContainer.setVisibility(View.VISIBLE)
                AdManager.showAdInto(this, "App_DailyReward_Native", nativeAdContainer)
            } else {
                adsContainer.setVisibility(View.GONE)
                // No ready ad: the dialog shows none this time and AdManager is asked to refresh
                // native ads.
                AdManager.refreshNative()
            }
        } else {
            adsContainer.setVisibility(View.GONE)
        }

        // Passes the reward computed in onCreate to CoinViewModel.spendCoins.
        CoinViewModel.getInstance().spendCoins(coinAmount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CoinsDialogImpl)

        val taskCenter = TaskCenterManager
        // Example: a count of 9 becomes day 1 and gets day 1's reward. A count of 7 stays 7.
        // Counts of 7 or less are not changed.
        var dayNumber = taskCenter.getConsecutiveSignInDays()

        // reset after 7 days
        if (dayNumber > 7) {
            dayNumber = 1
        }

        dayIndex = dayNumber
        coinAmount = taskCenter.getSignInReward(dayNumber)

        // from falls back to an empty string when there are no arguments or the key is missing.
        val from = if (arguments != null) arguments!!.getString("from", "") else ""
        app.dispatch3.AnalyticsLogger.logEvent("App_DailyBonus_Alert_Show", "day", dayNumber.toString(), "from", from ?: "")
        AdManager.trackEvent("daily_bonus_show")
        app.dispatch3.AnalyticsLogger.logEvent("App_Started_Coins_Count", "Count", AdUtils.getCoinRange())

        // Pending loads are retried only when AdManager is initialized and neither loading nor
        // suspended.
        if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
            AdManager.adLoader.retryAll()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(this, requireActivity(), theme, 3)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.allowance_dialog_layout, parent)

        closeButton = view.findViewById(R.id.close_btn)
        doubleCoinsView = view.findViewById(R.id.double_coins_view)
        loadingView = view.findViewById(R.id.loading_view)
        preparingText = view.findViewById(R.id.preparing_text)
        watchVideoIcon = view.findViewById(R.id.watch_video_icon)
        watchVideoText = view.findViewById(R.id.watch_video_text)
        adsContainer = view.findViewById(R.id.ads_container)

        (view.findViewById<View>(R.id.tv_claim) as TextView).setText(
            getResources().getString(R.string.daily_bonus_msg, coinAmount)
        )

        // onCreate has already set dayIndex by the time the horizontal day strip gets its adapter
        // here.
        val days = view.findViewById<RecyclerView>(R.id.claim_days)
        days.setLayoutManager(LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false))
        days.setAdapter(LevelAdapter(dayIndex))

        nativeAdContainer = view.findViewById(R.id.ads_container)
        return view
    }

    override fun onResume() {
        super.onResume()
        
        // isPlayed is set by onAdShown. On returning from the video, Ad_Reward_Video_Shown is
        // logged with its occasion only when AdManager.adConfig is non-null.
        if (adViewModel.isPlayed) {
            val map = mapOf("occasion" to "App_DailyReward_RewardedVideo")
            if (AdManager.adConfig != null) {
                map.size
            }
            if (AdManager.adConfig != null) {
                app.util.logEvent(HashMap(map), "Ad_Reward_Video_Shown")
            }
        }

        // isClicked is set by onAdRewarded. A reward hands over to ClaimDoubleDialog with the coin
        // amount, day and native ad name, then closes this dialog.
        if (adViewModel.isClicked) {
            val fm = requireActivity().getSupportFragmentManager()
            val dialog = ClaimDoubleDialog()
            val args = Bundle()
            args.putInt("coinKey", coinAmount)
            args.putString("drataZaName", "App_DailyRewardDouble_Native")
            args.putInt("dayKey", dayIndex)
            dialog.setArguments(args)

            if (!dialog.isAdded()) {
                val transaction = fm.beginTransaction()
                // Container id 0 adds the dialog without a parent view, under the tag
                // "CoinDoubleDialog".
                transaction.add(0, dialog, "CoinDoubleDialog")
                transaction.commit()
            }

            dismissAllowingStateLoss()
        }
    }
}

/** The rewarded video of the daily reward: loaded shows the watch prompt; shown counts as played. */
class DailyRewardVideoCallback(private val dialog: DailyRewardDialog, private val kind: Int) : ads.model.PlacementListener() {
    override fun onAdLoaded(adMeta: ads.model.AdMeta) = DailyRewardDialog.showWatchVideoState(dialog)

    override fun onAdShown(adMeta: ads.model.AdMeta) {
        // Checked in onResume to log that the rewarded video was shown.
        dialog.adViewModel.isPlayed = true
    }

    override fun onAdRewarded(adMeta: ads.model.AdMeta) {
        // Checked in onResume to open ClaimDoubleDialog.
        dialog.adViewModel.isClicked = true
    }
}
