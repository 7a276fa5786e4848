/*
 * Turns a UI event into a rewarded-video request. Kind 0 stores the tapped task's key on the ad
 * state and loads the skip-task placement. Any other kind ignores the value and loads the
 * avatar-purchase placement.
 */
package app.taskcenter.ui

import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.tasks.TaskItem

class AdPromptListener(
    private val owner: LifecycleOwner,
    private val adViewModel: TaskStateViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, value must be a TaskItem, or this cast throws ClassCastException.
                val item = value as TaskItem
                adViewModel.task = item.taskKey
                AdManager.loadAd(
                    owner,
                    "App_TaskCenter_SkipTask_RewardedVideo",
                    null,
                    BannerAdRegistry(adViewModel, 0)
                )
            }
            else -> {
                AdManager.loadAd(
                    owner,
                    "App_AvatarPurchase_Insufficient_RewardedVideo",
                    null,
                    BannerAdRegistry(adViewModel, 1)
                )
            }
        }
    }
}
