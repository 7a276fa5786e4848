package mobi.elmerio.selvolix.taskcenter.taskadapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Detaches the task list's adapter when the observed lifecycle is destroyed, so the adapter and
 * its view model are not held by the recycler view.
 */
class TaskAdapterWrapper(val recyclerView: RecyclerView) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentDestroy() {
        recyclerView.adapter = null
    }
}
