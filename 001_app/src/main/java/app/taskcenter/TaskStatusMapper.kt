package app.taskcenter

import androidx.lifecycle.MediatorLiveData
import app.avatar4.Event
import task.ui.TaskItemState
import task.ui.ClothesEvent
import app.tasks.TaskCenterManager

/**
 * Source callback for a MediatorLiveData. Kind 0 maps a task id to a claim triple (its coins, icon path, white corner); every other
 * kind ignores its input and relays taskState.
 */
internal class TaskStatusMapper(
    private val viewModel: TaskCenterViewModel,
    private val result: MediatorLiveData<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a String or the cast throws; an unknown id emits nothing.
                val task = TaskCenterManager.instance.findTask(p1 as String)
                if (task != null) {
                    val path = viewModel.stickerId
                    val taskId = task.reward
                    // Null stickerId gives (coins, null, false); a sticker item gives true; a clothes
                    // callback gives false. If neither is set, nothing is emitted.
                    if (path == null) {
                        result.value = Event(Triple(taskId, null, false))
                    } else if (viewModel.stickerItem != null) {
                        result.value = Event(Triple(taskId, viewModel.stickerId, true))
                    } else if (viewModel.pendingCallback != null) {
                        result.value = Event(Triple(taskId, viewModel.stickerId, false))
                    }
                }
            }
            else -> {
                (viewModel.taskState.value as ClothesEvent?)?.let {
                    // Only AD_LOADING states are forwarded.
                    if (it.state == TaskItemState.AD_LOADING) {
                        result.value = Event(it.item)
                    }
                }
            }
        }
    }
}
