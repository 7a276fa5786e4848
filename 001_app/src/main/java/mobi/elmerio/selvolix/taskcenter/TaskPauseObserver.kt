/*
 * Pauses the controller that TaskTracker.controllerOf returns for the given tracker each time the
 * observed lifecycle reaches ON_PAUSE.
 */
package mobi.elmerio.selvolix.taskcenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import shared.modules.main.task.TaskTracker

class TaskPauseObserver(val taskTracker: TaskTracker) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        TaskTracker.controllerOf(taskTracker).pause()
    }
}
