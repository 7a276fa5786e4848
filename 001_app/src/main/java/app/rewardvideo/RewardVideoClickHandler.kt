/*
 * Drives a reward-video request coming from a CoinPresenter. Kind 0 reports and logs the ad chance
 * for the task. If the rewarded placement is ready, it passes the info straight to the presenter's
 * purchase view model. Otherwise it starts a load and polls readiness in a coroutine tied to the
 * host's lifecycle. When the last check fails, it posts a not-pending pair and a rewardInfo event.
 * Other kinds hand the info to a PresenterAction with code 7, run through
 * LifecycleUtils.runOnLifecycle.
 */
package app.rewardvideo

import app.issue.IssueBridge
import app.ads4.AdConfigProvider
import app.ads.AdManager
import adutil.AdUtils
import app.util6.Analytics2 as AnalyticsHelper
import app.action2.ActionLambda as PresenterAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.avatar4.Event
import app.prefs.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycleutil.LifecycleUtils
import app.coin.ui.CoinPresenter
import app.ads.AdManager as RewardAdManager
import app.utils.TextFilterUtils as EventTracker
import app.core.AppUtils

class RewardVideoClickHandler(
    private val holder: CoinPresenter,
    private val kind: Int
) : (RewardVideoInfo) -> Unit {
    override fun invoke(info: RewardVideoInfo) {
        when (kind) {
            0 -> {
                val placement = AdUtils.getPlacementName(info)

                // The placement is read again on each call and on each retry, so a changed config
                // applies to later checks.
                val adConfig = AdConfigProvider.rewardAdPlacement
                val ready = AdManager.isAdReady(adConfig.placement)

                // Readiness is reported together with the placement name before any per-task
                // logging, and this happens for every task id.
                AppUtils.reportDrataZa(placement, ready)
                // Task ids that match none of these cases log nothing here but still go through
                // the readiness branch below.
                when (info.taskId) {
                    "REWARD_VIDEO_ID_DIAMOND_CENTER" -> {
                        AnalyticsHelper.logEvent("diacenter_ad_chance")
                    }
                    "REWARD_VIDEO_ID_GET_COINS_BACKGROUND" -> {
                        AnalyticsHelper.logEvent("coininsuff_ad_chance")
                    }
                    "REWARD_VIDEO_ID_SHARE_STICKER_DEFAULT" -> {
                        EventTracker.logEvent("ad_chance_sticker_lackcoin_rewardvideo")
                        AnalyticsHelper.logEvent("coininsuff_ad_chance")
                        // When the bridge is off, the cached flag is only read. Otherwise the value
                        // read from the bridge, false by default, is stored.
                        if (!IssueBridge.enabled) {
                            PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                        } else {
                            PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false))
                        }
                        // This runs whichever branch the bridge check took.
                        IssueBridge.logValue("issue-84rt01hkf", "rewardvideo_chance_sticker", null)
                    }
                    "REWARD_VIDEO_ID_PHOTO_POSE" -> {
                        EventTracker.logEvent("ad_chance_photo_lackcoin_rewardvideo")
                    }
                    "REWARD_VIDEO_ID_GET_COINS_CREATE_AVATAR" -> {
                        AnalyticsHelper.logEvent("coininsuff_ad_chance")
                    }
                    "REWARD_VIDEO_ID_SHARE_STICKER_GET_COINS" -> {
                        // Same as the default sticker case, without the extra EventTracker event.
                        AnalyticsHelper.logEvent("coininsuff_ad_chance")
                        if (!IssueBridge.enabled) {
                            PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                        } else {
                            PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false))
                        }
                        IssueBridge.logValue("issue-84rt01hkf", "rewardvideo_chance_sticker", null)
                    }
                }

                // Readiness was sampled once above, so the ready path makes no further check.
                if (ready) {
                    holder.getPurchaseViewModel().onRewardClosed(info)
                } else {
                    // A load starts only when the manager is initialized and not already loading,
                    // which avoids a second load request.
                    if (RewardAdManager.initialized && !RewardAdManager.loading) {
                        RewardAdManager.loadAd()
                    }
                    // The cast throws if the presenter's host is not a LifecycleOwner.
                    val lifecycleOwner = holder.host as LifecycleOwner
                    val scope = lifecycleOwner.lifecycle.coroutineScope
                    // retryLoop's receiver is this coroutine's own scope, so its cancel() stops
                    // only this coroutine. Destroying the lifecycle also cancels it through
                    // lifecycle.coroutineScope.
                    scope.launch {
                        retryLoop(holder, info)
                    }
                }
            }
            else -> {
                val lifecycleOwner = holder.host as LifecycleOwner
                // The same LifecycleOwner cast applies here, and the action runs through the host
                // lifecycle rather than immediately.
                LifecycleUtils.runOnLifecycle(lifecycleOwner.lifecycle, PresenterAction(7, holder, info))
            }
        }
    }

    // Checks once per second, up to ten times, whether the rewarded ad became ready.
    private suspend fun CoroutineScope.retryLoop(presenter: CoinPresenter, info: RewardVideoInfo) {
        // i runs from 0 to 9, giving ten checks with one-second delays between them. Example: if
        // the ad becomes ready at i = 2, about 2 s in, onRewardClosed runs once and the loop
        // returns.
        for (i in 0 until 10) {
            val adConfig = AdConfigProvider.rewardAdPlacement
            if (AdManager.isAdReady(adConfig.placement)) {
                presenter.getPurchaseViewModel().onRewardClosed(info)
                // cancel() marks the scope cancelled, and the return ends the loop.
                cancel()
                return
            }
            // On the last round there is no return: after cancel(), the delay below throws
            // CancellationException, which ends the coroutine. The failure is therefore posted
            // about 9 s after the start.
            if (i == 9) {
                val viewModel = presenter.getPurchaseViewModel()
                viewModel.rewardCompletedSource.value = Pair(false, null)
                viewModel.rewardInfoSource.value = Event(info)
                cancel()
            }
            delay(1000L)
        }
    }
}
