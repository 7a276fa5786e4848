/*
 * Defines six shared (Any?) -> Any? functions, told apart by an integer kind. Kinds 0 to 4 cast
 * their input to TaskItem and either read a flag or wrap the task in a ClothesEvent, and a
 * non-TaskItem input throws ClassCastException. Kind 5 ignores its input.
 */
package app.taskcenter

import task.ui.ClothesEvent
import task.ui.TaskItemState
import app.tasks.TaskCenterManager
import app.tasks.TaskItem

internal val taskIdExtractor = TaskCenterMapFunction(0)

internal val claimMapper = TaskCenterMapFunction(1)

internal val completeFlagMapper = TaskCenterMapFunction(2)

internal val completeMapper = TaskCenterMapFunction(3)

internal val pendingFilter = TaskCenterMapFunction(4)

internal val counterPairMapper = TaskCenterMapFunction(5)

internal class TaskCenterMapFunction(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(a: Any?): Any? {
        return when (kind) {
            0 -> (a as TaskItem).isReached
            1 -> ClothesEvent(TaskItemState.CLAIM, a as TaskItem)
            2 -> (a as TaskItem).isDone
            3 -> ClothesEvent(TaskItemState.COMPLETE, a as TaskItem)
            // True only when the task is neither done nor reached. For example, isDone false with
            // isReached true gives false.
            4 -> !(a as TaskItem).isDone && !a.isReached
            else -> {
                val manager = TaskCenterManager.instance
                val progress = manager.getGiftProgress()
                val target = manager.getGiftTarget()
                return Pair(progress, target)
            }
        }
    }
}
