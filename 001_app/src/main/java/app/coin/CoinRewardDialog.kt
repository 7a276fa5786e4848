/*
 * Shows a bottom dialog announcing earned coins and offers a rewarded video for another round.
 * onCreate picks one of three CoinsView implementations from A/B flags and restores coinCount and
 * origin. onCreateView and onViewCreated then hand inflation, binding and click listeners to that
 * delegate. The double-coins listener either plays the rewarded video or polls until it is ready.
 * After the video, onResume reacts to the TaskStateViewModel flags isPlayed and isClicked. adShown
 * ties the native ad from showClaimNative to releaseAd, which destroys that ad before a video
 * loads and when the dialog closes.
 */
package app.coin

import mobi.elmerio.selvolix.R

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.ads2.AdsSdk
import app.avatar.util.AbTestFlags
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.experiments.AnimationStyle
import app.experiments.AnimationType
import app.experiments.DoubleIconStyle
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import app.photo.ui.DialogBuilder
import app.rewarddialog.CoinsView
import app.rewarddialog.DoubleCoinsAnimatedView
import app.rewarddialog.DoubleCoinsViewB
import app.rewarddialog.RewardDialogBinder
import app.ui2.BaseBottomDialog
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.popup.PopupUtils

class CoinRewardDialog : BaseBottomDialog() {
    /**
     * Base coins for one round. It is saved and restored under coinKey and passed to spendCoins on
     * each rewarded resume.
     */
    var coinCount = 0
    var adShown = false
    /**
     * A fragment-scoped view model. onResume reads its isPlayed and isClicked flags.
     */
    val viewModel by viewModels<TaskStateViewModel>()
    /**
     * Must be assigned in onCreate, because onCreateView asks it for the view.
     */
    lateinit var uiDelegate: CoinsView
    /**
     * Limits the Watchmore click event to one log per round. onResume clears it once a rewarded
     * round completes.
     */
    var coinPending = false
    var origin = ""
    /**
     * Counts shown rounds. It is not saved, so it starts again at 0 when the fragment is
     * recreated.
     */
    var roundCount = 0

    /**
     * Destroys the ad unit resolved for the native placement, but only if showClaimNative placed
     * one. It does nothing when the SDK config is null.
     */
    fun releaseAd() {
        if (adShown) {
            val placement = AdConfigProvider.nativeAdPlacement.placement
            val ad = AdsSdk.config?.let { it.resolveFallbackAdUnit(placement) }
            if (ad != null) {
                AdManager.destroyAd(ad)
            }
        }
    }

    /**
     * Hides and destroys the native ad first, then asks AdManager to load the rewarded placement,
     * passing an AdEventHandler built for this dialog.
     */
    fun showRewardedVideo() {
        uiDelegate.hideAds()
        releaseAd()
        AdManager.loadAd(this, "App_CoinCenter_RewardedVideo", null, AdEventHandler(this, 1))
    }

    /**
     * The screen check and canBuyWithDiamonds must both pass and the ad must be ready. In every
     * other case the delegate's ad area is hidden, and a ready-check failure also triggers
     * refreshNative.
     */
    fun showClaimNative() {
        if (ScreenUtils.canShowAds() && CoinViewModel.getInstance().canBuyWithDiamonds()) {
            val config = AdConfigProvider.nativeAdPlacement
            val adReady = AdManager.isAdReady(config.placement)
            AppUtils.reportDrataZa("App_CoinCenter_ClaimSuccess_Native", adReady)
            if (adReady) {
                adShown = true
                val adContainer = uiDelegate.showAds()
                if (origin == "Decoration") {
                    IssueBridge.runOrQueue(ExperimentToggleTask("backgoundpage_native_show", 3))
                }
                AdManager.showAdInto(this, "App_CoinCenter_ClaimSuccess_Native", adContainer, 0)
            } else {
                uiDelegate.hideAds()
                AdManager.refreshNative()
            }
        } else {
            uiDelegate.hideAds()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ClaimDialogStyle)
        // The animated view wins when either animation flag is on. The double-icon view is used
        // only when neither animation flag is set, and RewardDialogBinder is used otherwise.
        val useAnimations = AbTestFlags.animationStyle() == AnimationStyle.WITH_BUTTON_ANIMATION
            || AbTestFlags.animationType() == AnimationType.GET_COINS_ANIMATION
        val useDoubleIcon = AbTestFlags.doubleIconStyle() != DoubleIconStyle.DEFAULT_NO_DOUBLE_ICON
        uiDelegate = if (useAnimations) {
            DoubleCoinsAnimatedView()
        } else if (useDoubleIcon) {
            DoubleCoinsViewB()
        } else {
            RewardDialogBinder()
        }
        if (arguments != null) {
            coinCount = requireArguments().getInt("coinKey")
            origin = requireArguments().getString("from") ?: origin
            // Saved state overrides the arguments, but it is read only when arguments exist.
            if (savedInstanceState != null) {
                coinCount = savedInstanceState.getInt("coinKey")
                origin = savedInstanceState.getString("from") ?: origin
            }
        }
        // Preloads the rewarded video when the dialog is created, as long as the SDK is
        // initialized and no rewarded request is outstanding.
        if (AdManager.sdkInitialized && !AdManager.rewardedRequested) {
            AdManager.preloadRewarded()
        }
        if (AdManager.sdkInitialized && !AdManager.rewardedRequested && !AdManager.nativeRequested) {
            AdManager.retryNative()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(this, requireActivity(), theme, 2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return uiDelegate.createView(inflater, container)
    }

    override fun onResume() {
        super.onResume()
        IssueBridge.runOrQueue(ExperimentToggleTask("app_double_rewardalert_show", 0))
        // After a rewarded video was played, the video show is logged and a native ad is offered
        // again.
        if (viewModel.isPlayed) {
            val reportParams = mutableMapOf<String, String?>("occasion" to "App_CoinCenter_RewardedVideo")
            val config = AdManager.adConfig
            if (config != null) {
                reportParams.size
            }
            if (AdManager.adConfig != null) {
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("Ad_Reward_Video_Shown", reportParams)
            }
            showClaimNative()
        }
        val clicked = viewModel.isClicked
        if (clicked) {
            // A reward earned in the video adds coinCount again and starts a new round. The flag is
            // cleared so that a later resume without a new reward does not pay it again.
            CoinViewModel.getInstance().spendCoins(coinCount)
            viewModel.isClicked = false
            // Round numbers continue from onViewCreated: the first showing is round 1 and the
            // first rewarded resume is round 2.
            val degree = roundCount + 1
            roundCount = degree
            if (origin.isNotEmpty()) {
                app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_CoinSuccess_Show", "Origin", origin, "round", degree.toString())
            } else {
                app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_GetCoinSuccess_Show", "round", degree.toString())
            }
            coinPending = false
            if (AdManager.sdkInitialized && !AdManager.rewardedRequested) {
                AdManager.preloadRewarded()
            }
        }
    }

    /**
     * The keys match those read in onCreate. roundCount and coinPending are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("coinKey", coinCount)
        outState.putString("from", origin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = resources.getString(R.string.coins_reward_title)
        uiDelegate.bind(lifecycle, coinCount, title)
        // The first showing of the dialog counts as round 1.
        val degree = roundCount + 1
        roundCount = degree
        if (origin.isNotEmpty()) {
            app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_CoinSuccess_Show", "Origin", origin, "round", degree.toString())
        } else {
            app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_GetCoinSuccess_Show", "round", degree.toString())
        }
        // Closing releases the native ad before dismissing.
        uiDelegate.setCloseListener({
            releaseAd()
            dismissAllowingStateLoss()
        })
        uiDelegate.setDoubleCoinsListener({
            IssueBridge.runOrQueue(ExperimentToggleTask("app_doublerewardalert_rewardvideobutton_click", 0))
            // Only the first click of a round is logged, but every click still checks and tries
            // the rewarded ad below.
            if (!coinPending) {
                coinPending = true
                if (origin.isNotEmpty()) {
                    app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_CoinSuccess_Watchmore_Clicked", "Origin", origin)
                } else {
                    app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_GetCoinSuccess_Watchmore_Clicked")
                }
            }
            val config = AdConfigProvider.rewardAdPlacement
            val adReady = AdManager.isAdReady(config.placement)
            AppUtils.reportDrataZa("App_CoinCenter_RewardedVideo", adReady)
            if (adReady) {
                showRewardedVideo()
            } else {
                // A loading state is shown while the loop below waits for the video.
                uiDelegate.showLoading()
                if (AdManager.sdkInitialized && !AdManager.rewardedRequested) {
                    AdManager.preloadRewarded()
                }
                // Check once a second, for up to ten seconds, whether the rewarded video became ready.
                lifecycle.coroutineScope.launch {
                    // Ten checks one second apart, the last about nine seconds after the click.
                    // The loop runs in the lifecycle scope, so it stops if the dialog is
                    // destroyed. A ready ad is used only while the dialog is visible, so the wait
                    // continues while the dialog is hidden.
                    for (i in 0..9) {
                        val config = AdConfigProvider.rewardAdPlacement
                        if (AdManager.isAdReady(config.placement) && isVisible) {
                            uiDelegate.showResult()
                            showRewardedVideo()
                            cancel()
                            return@launch
                        }
                        // On the last check with no ad, the result state is restored and a tip is
                        // shown. cancel() then makes the following delay throw, which ends the
                        // loop.
                        if (i == 9) {
                            uiDelegate.showResult()
                            PopupUtils.showTipForFragment(this@CoinRewardDialog, 2131231236, 2131886829, 2131886828)
                            cancel()
                        }
                        delay(1000L)
                    }
                }
            }
        })
        // The native ad is offered as soon as the view is bound.
        showClaimNative()
    }
}
