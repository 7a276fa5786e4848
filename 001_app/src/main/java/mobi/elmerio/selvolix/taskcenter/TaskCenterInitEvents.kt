package mobi.elmerio.selvolix.taskcenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.taskcenter.TaskCenterFragment
import app.tasks.TaskCenterManager

/**
 * Each time the task center starts, the task manager reports a change so the list and the gift
 * progress are rebuilt from the current task state.
 */
class TaskCenterInitEvents(val fragment: TaskCenterFragment) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {
        TaskCenterManager.changeEvents.value = true
    }
}
