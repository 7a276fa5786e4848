package app.ads3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.tasks.TaskCenterManager

/**
 * Each time the coin center starts, the task manager reports a change so its task list is rebuilt
 * from the current task state (as TaskCenterInitEvents does for the task center).
 */
class InitTaskEventsObserver(val fragment: CoinCenterOptFragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        TaskCenterManager.changeEvents.value = true
    }
}
