package app.photo.holder

import app.taskcenter.TaskCenterViewModel
import app.tasks.TaskItem

/**
 * A tap on a task row: codes 2 and 6 claim the task, 3 and 7 go to it, 4, 5 and 8 skip it with an
 * ad.
 */
class TaskActionListener(
    private val viewModel: TaskCenterViewModel,
    private val task: TaskItem,
    private val code: Int
) : () -> Unit {
    override fun invoke() {
        when (code) {
            2, 6 -> viewModel.claimTask(task)
            3, 7 -> viewModel.goToTask(task)
            else -> viewModel.skipTask(task)
        }
    }
}
