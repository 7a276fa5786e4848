/*
 * Runs one of three click behaviours, chosen by action. Action 0 claims the gift box, action 1
 * refreshes the task list, and any other value opens the daily sign dialog placed by the task
 * center anchor. For action 0, the first gift goes through FirstBonusLoader. Later gifts draw a
 * random number against the configured GiftProbability to pick either a plain claim posted to
 * claimRequests or a clothes or sticker preview loader.
 */
package app.taskcenter

import android.view.View
import androidx.lifecycle.viewModelScope
import app.avatar4.Event
import app.avatar4.ScreenUtils
import app.ads.AdManager
import app.config.ConfigLoader
import app.dailyreward.DailySignHelper
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.tasks.TaskCenterManager
import app.tasks.TaskItem
import app.utils.TextFilterUtils
import kotlin.random.Random
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.R

class TaskCenterClickAction(
    private val fragment: TaskCenterFragment,
    private val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_TasksBonus_Clicked")
                AdManager.logEvent("task_center_claim_click")

                if (!TextFilterUtils.functionLogged) {
                    TextFilterUtils.functionLogged = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
                }
                IssueBridge.logValue("issue-84rt00244", "taskcenter_bonus_clicked", null)

                val viewModel = fragment.taskViewModel
                // The gift box claims its own task (the gift task, claimed in place), not a coin
                // task, once it is full and while the day's gift is unclaimed; otherwise the click
                // does nothing further after logging.
                val task: TaskItem = TaskCenterManager.tasks.firstOrNull()
                    ?.takeIf { TaskCenterManager.canClaim(it) && !PreferenceUtils.getBoolean("CoinTask", "isGiftClaimedCurrentDay", false) }
                    ?: return

                // A missing preference reads as false, so a gift is treated as the first until the
                // flag is set elsewhere.
                val isNonFirstTask = PreferenceUtils.getBoolean("CoinTask", "isNonFirstTaskGift", false)
                if (!isNonFirstTask) {
                    viewModel.viewModelScope.launch {
                        FirstBonusLoader(viewModel, task).load()
                    }
                } else {
                    // The threshold is clamped to [0, 1], and the plain claim happens with
                    // probability 1 − threshold. With "0.3", boosted is 0.7, so a draw below 0.7
                    // claims coins only and 30% of clicks open a preview. An unparsable value
                    // gives 0, so boosted is 1 and every click makes a plain claim.
                    val random = Random.nextFloat()
                    val probConfig = ConfigLoader.config
                        .getMap("TaskCenter")
                        .getString("GiftProbability")

                    val threshold = try {
                        probConfig.toFloat()
                    } catch (e: NumberFormatException) {
                        0f
                    }

                    val boosted = 1f - kotlin.math.min(1f, kotlin.math.max(0f, threshold))
                    if (random < boosted) {
                        // The Bonus claim handler unlocks whatever pendingCallback and stickerItem
                        // hold, so clearing them keeps an earlier preview's clothes or sticker out
                        // of a coins-only claim.
                        viewModel.stickerItem = null
                        viewModel.pendingCallback = null
                        viewModel.stickerId = null
                        viewModel.claimRequests.setValue(Event(task))
                    } else {
                        // Splits the preview path evenly between the clothes and sticker loaders.
                        val useRandom = Random.nextFloat() < 0.5f
                        if (useRandom) {
                            viewModel.viewModelScope.launch {
                                ClothesPreviewLoader(viewModel, task).load()
                            }
                        } else {
                            viewModel.viewModelScope.launch {
                                StickerPreviewLoader(viewModel, task).load()
                            }
                        }
                    }
                }
            }

            1 -> {
                fragment.taskCenterViewModel.refreshTasks()
            }

            else -> {
                val viewModel = fragment.taskViewModel
                // The alert is cleared even when the steps below return early.
                viewModel.clearAlert()

                val fragmentManager = fragment.parentFragmentManager
                // After the manager has saved its state, the click does nothing more: no logging
                // and no dialog.
                if (fragmentManager.isStateSaved) return

                val rootView = fragment.view ?: return
                val anchor = rootView.findViewById<View>(R.id.taskcenter) ?: return

                val activity = fragment.activity ?: return
                val manager = activity.supportFragmentManager

                app.dispatch3.AnalyticsLogger.logEvent("App_DailyBonus_TaskCenter_Entrance_Click")
                // The x offset is measured from the right edge: for a screen width of 1080 and
                // anchor.right of 1000, it is 80. The anchor's top, width and height follow, as
                // given by the view's own layout values.
                DailySignHelper.showDailySignFragment(
                    manager,
                    "taskcenter",
                    ScreenUtils.getScreenWidth() - anchor.right,
                    anchor.top,
                    anchor.width,
                    anchor.height
                )
            }
        }
    }
}
