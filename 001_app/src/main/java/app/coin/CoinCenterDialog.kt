/*
 * Shows a bottom dialog that offers coins for watching a rewarded video and hands the earned
 * amount to CoinRewardDialog. onCreate preloads a rewarded ad when the ad manager is ready and
 * stores the "from" argument as origin. onCreateView binds the views, and onViewCreated creates
 * adViewModel and wires the buttons. Tapping the free-coins area either plays the ad through
 * AdManager.INSTANCE_NATIVE with AdEventHandler kind 0, or, when no ad is ready, shows a loading
 * state and starts a one-second ticker. AdEventHandler writes isClicked, isPlayed and coinCount on
 * this dialog, and onResume acts on them once the ad screen is left.
 */
package app.coin

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.adbanner.EventHandler
import app.ads4.AdConfigProvider
import app.ads2.AdManager as AdsManager2
import app.util6.Analytics2
import app.avatar.util.AbTestFlags
import app.ui2.BaseBottomDialog
import app.coin.price.CoinViewModel
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import app.core.AppUtils
import app.view.setClickAction
import adutil.AdUtils
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.CustomProgressView

class CoinCenterDialog : BaseBottomDialog() {
    /**
     * Coins earned in this dialog. AdEventHandler adds getRandomDimension() to it when a rewarded
     * ad is dismissed after its reward, and onResume forwards the total to CoinRewardDialog.
     */
    var coinCount: Int = 0

    lateinit var coin_center_title: AppCompatTextView

    lateinit var coin_center_message: AppCompatTextView

    lateinit var iv_close: AppCompatImageView

    lateinit var view_get_for_free: ConstraintLayout

    lateinit var iv_loading: CustomProgressView

    lateinit var tv_preparing: AppCompatTextView

    lateinit var iv_watch_video: AppCompatImageView

    lateinit var tv_watch_video: AppCompatTextView

    /**
     * Set on the first tap of the free-coins area, so the click analytics fire once per dialog
     * instance. The ad logic after that block still runs on every tap.
     */
    var clickHandled: Boolean = false

    /**
     * Assigned in onViewCreated, which runs before onResume in the fragment lifecycle, so onResume
     * can read it safely. AdEventHandler sets its isClicked and isPlayed flags.
     */
    lateinit var adViewModel: TaskStateViewModel

    /**
     * The "from" argument, or an empty string when it is absent. It chooses the analytics events,
     * picks the experiment event logged on a video tap, and is forwarded to CoinRewardDialog.
     */
    var origin = ""

    companion object {
        // Hides the loading state and brings back the watch-video button.
        @JvmStatic
        fun showWatchVideoButtons(dialog: CoinCenterDialog) {
            // Undoes the four view changes made when a tap finds no ad ready.
            dialog.iv_loading.stopLoading()
            dialog.tv_preparing.setVisibility(View.GONE)
            dialog.iv_watch_video.setVisibility(View.VISIBLE)
            dialog.tv_watch_video.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.PopupDialogStyle)

        // Preloading is skipped before AdManager is initialized and while it reports a load in
        // progress.
        val isReady = AdManager.isInitialized && !AdManager.isLoading
        if (isReady) {
            AdManager.rewardedLoader.preloadRewarded()
        }

        val from = arguments?.getString("from")
        // A missing argument becomes "", so the TextUtils.isEmpty checks log the events that carry
        // no origin.
        origin = if (from != null) from else ""

        if (!TextUtils.isEmpty(origin)) {
            app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_Show", "Origin", origin)
        } else {
            app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_Show")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val theme = getTheme()
        // Builds the dialog from the host activity and the theme chosen by setStyle in onCreate.
        return ThemedDialog(context, theme, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_coin_center, container)

        coin_center_title = view.findViewById(R.id.coin_center_title)
        coin_center_message = view.findViewById(R.id.coin_center_message)
        iv_close = view.findViewById(R.id.coin_center_close_btn)
        view_get_for_free = view.findViewById(R.id.coin_center_get_free_coins)
        iv_loading = view.findViewById(R.id.coin_center_loading_view)
        tv_preparing = view.findViewById(R.id.coin_center_preparing_ads)
        iv_watch_video = view.findViewById(R.id.coin_center_video_ads)
        tv_watch_video = view.findViewById(R.id.coin_center_watch_video)

        return view
    }

    override fun onResume() {
        super.onResume()

        // isPlayed means the video was dismissed. diacenter_ad_show is always logged, but the
        // Flurry event goes out only when AdManager.adConfig is non-null.
        if (adViewModel.isPlayed) {
            Analytics2.logEvent("diacenter_ad_show")
            val info = mapOf(
                "occasion" to "App_CoinCenter_RewardedVideo")
            if (AdManager.adConfig != null) info.size
            if (AdManager.adConfig != null) {
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("Ad_Reward_Video_Shown", info)
            }
        }

        // isClicked means the reward was earned. Take coinCount 20 and origin "Sticker": the args
        // hold coinKey=20 and from="Sticker". The reward dialog is shown, 20 is passed to
        // CoinViewModel.spendCoins, and this dialog then dismisses itself.
        if (adViewModel.isClicked) {
            val activity = requireActivity()
            val fm = activity.supportFragmentManager
            val count = coinCount
            val from = origin
            val args = Bundle()
            args.putInt("coinKey", count)
            if (!TextUtils.isEmpty(from)) {
                args.putString("from", from)
            }
            val dialog = CoinRewardDialog()
            dialog.arguments = args
            val tag = "CoinLoopReward"
            dialog.show(fm, tag)

            CoinViewModel.getInstance().spendCoins(coinCount)
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The global taskClaimEnabled flag limits the enable_taskclaim fetch to the first time the
        // flag is seen false while IssueBridge is enabled. The fetched string is not used here.
        // The coincenter_show value is logged on every view creation.
        if (!AdManager.taskClaimEnabled && IssueBridge.enabled) {
            AdManager.taskClaimEnabled = true
            IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
        }
        IssueBridge.logValue("issue-84rszzbmy", "coincenter_show", null)

        // Applies the same once-only pattern, guarded by AbTestFlags.homepageTestLogged, to
        // enable_homepage_test.
        if (!AbTestFlags.homepageTestLogged && IssueBridge.enabled) {
            AbTestFlags.homepageTestLogged = true
            IssueBridge.getBooleanFromIssue(
                "issue-84rszyrhu",
                "enable_homepage_test",
                false
            )
        }
        IssueBridge.logValue("issue-84rszyrhu", "coincenter_show", null)

        // ViewModelProvider(this) scopes the model to this dialog, so the flags survive a
        // configuration change.
        adViewModel = ViewModelProvider(this).get(TaskStateViewModel::class.java)

        // The title and message show the video's coins (getRandomDimension), the amount a completed ad adds.
        coin_center_title.text = getString(
            R.string.coin_center_title_reward, AdUtils.getRandomDimension()
        )
        coin_center_message.text = getString(
            R.string.coin_center_description_enjoy, AdUtils.getRandomDimension()
        )

        iv_close.setClickAction {
            app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_CloseButton_Clicked")
            dismissAllowingStateLoss()
        }
        view_get_for_free.setClickAction {
            if (!clickHandled) {
                clickHandled = true
                if (!TextUtils.isEmpty(origin)) {
                    app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_WachAds_Clicked",
                        "Origin",
                        origin)
                } else {
                    app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_WatchAdsButton_Clicked")
                }
            }

            // Each listed origin fetches the style string once, guarded by the shared
            // AdUtils.isLoading flag, and then logs its own click event under the same key.
            // "Privario" and "Creation" log the same event name, and any other origin logs nothing
            // here.
            when (origin) {
                "MakeupEdit" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "makeuppage_rewardvideobutton_click", null)
                }
                "Sticker" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "sticker_rewardvideobutton_click", null)
                }
                "Vote" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "votepage_rewardvideobutton_click", null)
                }
                "Mainpage" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "homepage_rewardvideobutton_click", null)
                }
                "FaceEdit" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "facepage_rewardvideobutton_click", null)
                }
                "Decoration" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "backgroundpage_rewardvideobutton_click", null)
                }
                "Privario" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "photopage_rewardvideobutton_click", null)
                }
                "ClothEdit" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "clothpage_rewardvideobutton_click", null)
                }
                "Creation" -> {
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "photopage_rewardvideobutton_click", null)
                }
                else -> {}
            }

            // Applies the same guarded fetch as onViewCreated. It runs here only if the flag is
            // still false, for example when IssueBridge was not enabled at view creation.
            if (!AdManager.taskClaimEnabled && IssueBridge.enabled) {
                AdManager.taskClaimEnabled = true
                IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
            }
            IssueBridge.logValue("issue-84rszzbmy", "coincenter_videobutton_click", null)

            val placement = AdConfigProvider.rewardAdPlacement.placement
            val loadOnly = AdsManager2.enabled
            // Readiness is checked for the placement from AdConfigProvider.rewardAdPlacement, but
            // the ad is loaded below under the name "App_CoinCenter_RewardedVideo".
            val isAdReady = AdsManager2.isAdReady(placement)
            Analytics2.logEvent("diacenter_ad_chance")
            if (origin == "ClothEdit") {
                IssueBridge.runOrQueue(ExperimentToggleTask("ad_chance_clothcoincenter_rewardvideo", 1))
            }
            // The readiness result is reported before branching, so taps on both the ready and the
            // not-ready path are recorded.
            AppUtils.reportDrataZa("App_CoinCenter_RewardedVideo", isAdReady)
            if (isAdReady) {
                val adManager = AdManager.INSTANCE_NATIVE
                val activity = requireActivity()
                // Kind 0 makes AdEventHandler cast this owner to CoinCenterDialog. Its callbacks
                // set the flags that onResume acts on after the ad closes.
                adManager.loadAd(activity,
                    "App_CoinCenter_RewardedVideo",
                    null,
                    AdEventHandler(this, 0))
            } else {
                // With no ad ready, the watch-video button is swapped for a spinner and preparing
                // text, and another preload is triggered.
                iv_loading.startLoading()
                tv_preparing.setVisibility(View.VISIBLE)
                iv_watch_video.setVisibility(View.GONE)
                tv_watch_video.setVisibility(View.GONE)
                val isReady = AdManager.isInitialized && !AdManager.isLoading
                if (isReady) {
                    AdManager.rewardedLoader.preloadRewarded()
                }
                // Each tick value is passed to EventHandler, built with this dialog and kind 7.
                val tickHandler: (Any?) -> Any = EventHandler(this, 7)
                // Emits 0, 1, 2… every second, observed on the main thread, until disposed.
                val disposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { tickHandler(it) }
                // Storing the subscription in disposables keeps the only handle that can stop it.
                // Without disposal, the interval never completes.
                disposables.add(disposable)
            }
        }

        // Logged on every view creation, after the click handlers are installed, whether or not an
        // ad is ready.
        Analytics2.logEvent("diacenter_show")
    }
}
