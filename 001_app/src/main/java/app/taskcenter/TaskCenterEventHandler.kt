/*
 * Serves as one callback whose behaviour is chosen by action. Action 0 handles a task tap, 1 shows
 * the default tip, 2 opens the double reward dialog for a task key, and 3 pays out a bonus gift
 * and opens its gift card; any other value pops the back stack. The parameter is cast to the type
 * each action expects, so a wrong type throws ClassCastException.
 */
package app.taskcenter

import android.os.Bundle
import app.sticker.ui.AvatarRepository
import app.popup.PopupUtils
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.task.gift.GiftTaskManager
import app.taskcenter.ui.TaskGiftFragment
import app.tasks.TaskCenterManager
import app.tasks.TaskItem
import app.dispatch.TaskRunnable

class TaskCenterEventHandler(
    private val fragment: TaskCenterFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                // The listed share, save, vote and sticker types refresh the task list first. The
                // avatar creation types store the current avatar count in startDay. ChallengeTask
                // posts TaskRunnable(fragment, 7) after 300 ms, and unlisted types add nothing.
                // Every type then goes on to navigateToTask.
                val task = param as TaskItem
                when (task.taskType) {
                    "SavePhoto" -> fragment.taskCenterViewModel.refreshTasks()
                    "VoteTask" -> fragment.taskCenterViewModel.refreshTasks()
                    "SaveShareSticker" -> fragment.taskCenterViewModel.refreshTasks()
                    "SharePhotoTask" -> fragment.taskCenterViewModel.refreshTasks()
                    "ChallengeTask" -> {
                        // requireView throws if the fragment has no view at this moment.
                        fragment.requireView().postDelayed(
                            TaskRunnable(fragment, 7),
                            300L
                        )
                    }
                    "Vote" -> fragment.taskCenterViewModel.refreshTasks()
                    "CreateFemaleAvatar" -> fragment.startDay = AvatarRepository.getInstance().getAvatarCount()
                    "CreateAvatarTask" -> fragment.startDay = AvatarRepository.getInstance().getAvatarCount()
                    "ShareStickerTask" -> fragment.taskCenterViewModel.refreshTasks()
                    "CreateAvatar" -> fragment.startDay = AvatarRepository.getInstance().getAvatarCount()
                    "BuyNewYearSticker" -> fragment.taskCenterViewModel.refreshTasks()
                }
                TaskCenterManager.navigateToTask(task, fragment)
            }

            1 -> {
                PopupUtils.showDefaultTip(fragment.requireActivity())
            }

            2 -> {
                // The parameter must be the task key String, which is passed on to the dialog with
                // "taskCenter" as its source.
                val taskKey = param as String
                app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_TotalRewardAlert_Show", "From", "Common")
                val bundle = Bundle()
                bundle.putString("taskKey", taskKey)
                bundle.putString("fromKey", "taskCenter")
                val dialog = DoubleRewardDialog()
                dialog.arguments = bundle
                val childFragmentManager = fragment.childFragmentManager
                // The dialog lives on the child fragment manager, so it belongs to this fragment
                // rather than to the activity.
                dialog.show(childFragmentManager, "TaskClaimDialog")
            }

            3 -> {
                // The Triple holds the coin count as any Number, the icon path as a nullable
                // String, and the white-corner flag. A coin count of 12.0 becomes 12, and a null
                // third element throws on the Boolean cast.
                val gift = param as Triple<*, *, *>
                app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_TotalRewardAlert_Show", "From", "Bonus")
                val coinCount = (gift.first as Number).toInt()
                val iconPath = gift.second as String?
                val isWhiteCorner = gift.third as Boolean
                // The gift box pays its coins and uses up the day's gift as its claim card opens,
                // as the claim dialog pays a coin task's coins when it opens.
                CoinViewModel.getInstance().addCoins(coinCount)
                // A clothes or sticker gift, kept on the view model by its preview loader, is
                // unlocked with the claim (a clothes gift as the daily bonus unlocks its outfit).
                (fragment.taskViewModel.pendingCallback as Triple<*, *, *>?)?.let { (unit, catalog, index) ->
                    if (unit != null && catalog != null) CoinViewModel.getInstance().prepareClothes(unit as ClothesUIUnitInfo, catalog as ClothesCategoryIndex, index as ClothesIndex)
                }
                // A sticker gift left by the preview loader is marked purchased under "sticker" by
                // its id; when no sticker is held, this step is skipped.
                fragment.taskViewModel.stickerItem?.let { PurchaseStore.markPurchased("sticker", it.id) }
                GiftTaskManager.undoClaim()
                // The day's gift is used up: the box counts no more doings and pays no more until the next day's reset.
                app.prefs.PreferenceUtils.putBoolean("CoinTask", "isGiftClaimedCurrentDay", true)
                // The gift card receives the paid coin count, icon and corner flag, so it shows
                // what was just credited.
                val bundle = Bundle()
                bundle.putInt("COIN_COUNT", coinCount)
                bundle.putString("ICON_PATH", iconPath)
                bundle.putBoolean("IS_WHITE_CORNER", isWhiteCorner)
                val dialog = TaskGiftFragment()
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "TaskGift")
            }

            else -> {
                // When state is already saved, the back press is ignored instead of popping.
                val fm = fragment.parentFragmentManager
                if (!fm.isStateSaved) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
