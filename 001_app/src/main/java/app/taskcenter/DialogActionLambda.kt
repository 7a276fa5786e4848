/*
 * Supplies a DoubleRewardDialog with one of several behaviours chosen by kind. Kinds 0, 1 and 4
 * return an ad chance name that depends on whether the dialog's source is "taskCenter". Kind 2
 * closes the dialog, kind 3 handles the double-coins button, and any other kind returns the task's
 * coin count. The dialog wraps the value kinds in lazy properties, so each name or amount is
 * computed once and then cached, and it passes kinds 2 and 3 to its UI delegate as click
 * listeners. Kind 3 checks whether the rewarded ad is ready, shows it at once if so, and otherwise
 * starts a polling coroutine tied to the dialog's lifecycle.
 */
package app.taskcenter

import androidx.lifecycle.coroutineScope
import app.ads.AdManager
import app.core.AppUtils
import app.popup.PopupUtils
import app.utils.TextFilterUtils
import app.issue.IssueBridge
import app.experiments.ExperimentToggleTask
import app.ads2.AdManager as Ads2Manager
import app.ads4.AdConfigProvider
import app.tasks.TaskCenterManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

// kind selects which value or action of the dialog this lambda provides
class DialogActionLambda(
    private val dialog: DoubleRewardDialog,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // The action kinds return Unit, so every branch yields a value for the () -> Any?
        // signature.
        val unit = kotlin.Unit
        return when (kind) {
            0 -> {
                if (dialog.source == "taskCenter") {
                    "App_TaskCenter_ClaimDouble_Native"
                } else {
                    "App_CoinCenter_TaskDouble_Native"
                }
            }

            1 -> {
                if (dialog.source == "taskCenter") {
                    "App_TaskCenter_ClaimSuccess_Native"
                } else {
                    "App_CoinCenter_TaskClaim_Native"
                }
            }

            2 -> {
                // The native ad is released before dismissing; destroyNativeAd does nothing when
                // no native ad was loaded.
                dialog.destroyNativeAd()
                dialog.dismissAllowingStateLoss()
                unit
            }

            3 -> {
                IssueBridge.runOrQueue(
                    ExperimentToggleTask("app_doublerewardalert_rewardvideobutton_click", 0)
                )
                if (!dialog.rewardRequested) {
                    dialog.rewardRequested = true
                }

                // Readiness is sampled once here, and the same flag goes to reportDrataZa and
                // picks the branch below, so the report matches the path taken.
                val config = AdConfigProvider.rewardAdPlacement
                val isLoaded = Ads2Manager.isAdReady(config.placement)
                AppUtils.reportDrataZa(
                    dialog.rewardedVideoChanceName.value as String,
                    isLoaded
                )

                // functionLogged guards the getBooleanFromIssue call so it runs once; the native
                // ad path in onViewCreated shares the same flag, so whichever path runs first
                // makes the call.
                if (!TextFilterUtils.functionLogged) {
                    TextFilterUtils.functionLogged = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rt00244",
                        "enable_function",
                        false
                    )
                }
                IssueBridge.logValue(
                    "issue-84rt00244",
                    "ad_chance_taskcenter_rewardvideo",
                    null
                )
                if (isLoaded) {
                    dialog.showRewardedVideo()
                } else {
                    // When the ad isn't ready, the delegate's showResult is called and a rewarded
                    // preload starts only if the ad manager is initialized and not already
                    // loading, so a load already in flight is not requested again.
                    dialog.uiDelegate.showResult()
                    if (AdManager.isInitialized && !AdManager.isLoading) {
                        AdManager.rewardedLoader.preloadRewarded()
                    }
                    // poll once a second, up to ten times, for the rewarded video to become ready
                    dialog.lifecycle.coroutineScope.launch {
                        var tick = 0
                        while (tick < 10) {
                            val rewardedConfig = AdConfigProvider.rewardAdPlacement
                            val ready = Ads2Manager.isAdReady(rewardedConfig.placement)
                            // The isVisible check keeps the video from starting once the dialog is
                            // hidden, and the lifecycle coroutine scope cancels this loop when the
                            // dialog is destroyed.
                            if (ready && dialog.isVisible) {
                                dialog.uiDelegate.showLoading()
                                dialog.showRewardedVideo()
                                cancel()
                                return@launch
                            }
                            // On the last tick (tick 9, about nine seconds after launch), the
                            // loading state and a default tip are shown and the coroutine is
                            // cancelled, so the following delay throws and ends the loop.
                            if (tick == 9) {
                                dialog.uiDelegate.showLoading()
                                PopupUtils.showDefaultTipForFragment(dialog)
                                cancel()
                            }
                            delay(1000L)
                            tick++
                        }
                    }
                }
                unit
            }

            4 -> {
                if (dialog.source == "taskCenter") {
                    "App_TaskCenter_ClaimSuccess_RewardedVideo"
                } else {
                    "App_CoinCenter_TaskClaim_RewardedVideo"
                }
            }

            else -> {
                // A null taskKey is looked up as an empty string, and a missing task gives 0,
                // which the dialog then binds and spends as the coin amount.
                val task = TaskCenterManager.instance.findTask(dialog.taskKey ?: "")
                task?.coins ?: 0
            }
        }
    }
}
