package mobi.elmerio.selvolix.taskcenter.taskgift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.TaskStateViewModel
import app.taskcenter.TaskCenterViewModel

/**
 * Finishes a task claim that waited for an ad (TaskAdWrapper.initAds): when the screen resumes
 * with a task pending and its ad shown, the task is opened, then the ad state is cleared so a
 * later resume does not handle it again.
 */
class TaskAdWrapperInitAds4(
    private val adViewModel: TaskStateViewModel,
    private val taskViewModel: TaskCenterViewModel
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        val pendingTask = adViewModel.task
        if (pendingTask.isEmpty()) return
        if (adViewModel.isShown) {
            taskViewModel.openTask(pendingTask)
        }
        adViewModel.setShown(false)
        adViewModel.isPlayed = false
        adViewModel.isClicked = false
        adViewModel.task = ""
    }
}
