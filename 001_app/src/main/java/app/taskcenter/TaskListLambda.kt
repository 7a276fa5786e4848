/*
 * Builds the task center's list and each pending task's button state. Kind 0 maps one TaskItem to
 * a ClothesEvent. Any other kind filters TaskCenterManager's visible tasks three times and joins
 * the groups in a fixed order. TaskCenterViewModel uses kind 1 to map its tasks LiveData, and the
 * list builder applies kind 0 to the pending group.
 */
package app.taskcenter

import task.ui.ClothesEvent
import task.ui.TaskItemState
import app.coin.task.UpdateCoinTask
import app.tasks.TaskCenterManager
import app.tasks.TaskItem
import app.prefs.PreferenceUtils
import kotlin.jvm.internal.Lambda

// kind 0 maps a single task to its button state, any other kind builds the full task list
class TaskListLambda(
    private val viewModel: TaskCenterViewModel,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = p1 as TaskItem
                // GO is used for an UpdateCoinTask or once isTaskAdSkipped is set. Otherwise the
                // current taskState is kept only when it names this item: after skipTask(A), task
                // A shows AD_SKIP while task B shows GO_SKIP.
                when {
                    item is UpdateCoinTask -> ClothesEvent(TaskItemState.GO, item)
                    PreferenceUtils.getBoolean(
                        "CoinTask",
                        "isTaskAdSkipped",
                        false
                    ) -> ClothesEvent(TaskItemState.GO, item)

                    else -> {
                        // taskState must hold a ClothesEvent or null here; any other value makes
                        // this cast throw.
                        val current = viewModel.taskState.value as ClothesEvent?
                        if (current == null) {
                            ClothesEvent(TaskItemState.GO_SKIP, item)
                        } else if (item != current.task) {
                            ClothesEvent(TaskItemState.GO_SKIP, item)
                        } else {
                            current
                        }
                    }
                }
            }

            else -> {
                // Each group walks visibleTasks separately, so a task that passes more than one
                // filter appears once per group it passes.
                val result = ArrayList<Any?>()
                val manager = TaskCenterManager.instance
                val completed1 = manager.visibleTasks
                    .asSequence()
                    .filter { taskIdExtractor(it) as Boolean }
                    .map(claimMapper)
                    .toList()
                val completed2 = manager.visibleTasks
                    .asSequence()
                    .filter { completeFlagMapper(it) as Boolean }
                    .map(completeMapper)
                    .toList()
                val pending = manager.visibleTasks
                    .asSequence()
                    .filter { pendingFilter(it) as Boolean }
                    .map(TaskListLambda(viewModel, 0))
                    .toList()
                // The result holds the taskIdExtractor group first, then pending tasks, then the
                // completeFlagMapper group, each in visibleTasks order.
                result.addAll(completed1)
                result.addAll(pending)
                result.addAll(completed2)
                return result
            }
        }
    }
}
