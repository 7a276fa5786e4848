package mobi.elmerio.selvolix.taskcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.dispatch.ObserverDispatcher
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.activity.MainActivity
import taskcenter.bubble.TaskBubbleItem

/**
 * The task center entry of the home page: a bubble with the count of open tasks or the coin that
 * is ready to claim; a tap opens the mission tab.
 */
class TaskEntryFragment : Fragment() {
    internal lateinit var entryView: TaskBubbleItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        entryView = TaskBubbleItem(this, 0)
        return FrameLayout(inflater.context).also { entryView.createView(inflater, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaskCenterManager.changeEvents.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
    }

    override fun onResume() {
        super.onResume()
        TaskCenterManager.resetCoinTaskIfNeeded()
        TaskCenterManager.changeEvents.value = true
    }

    fun onEntryClicked() {
        (activity as? MainActivity)?.uiDelegate?.navigateTo("mission")
    }
}
