package observers

import androidx.lifecycle.Observer
import app.challenge.adapter.WorkItemAdapter
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import workdetail.WorkDetailListFragment

/**
 * The work detail list's observers of the cached works (ObserverDispatcher kind 17): kind 11 shows
 * them in the recommendation grid's adapter (argument); kind 10 scrolls the list to the work whose
 * id is the argument.
 */
class CallbackObserver(@JvmField val kind: Int, @JvmField val fragment: WorkDetailListFragment, @JvmField val argument: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val works = value as List<*>? ?: return
        when (kind) {
            11 -> {
                val adapter = argument as WorkItemAdapter
                adapter.setItems(works)
                adapter.notifyDataSetChanged()
            }
            else -> {
                val index = works.indexOfFirst { (it as WorkItemData?)?.workId == argument }
                if (index >= 0) {
                    fragment.recycler_view.scrollToPosition(index)
                }
            }
        }
    }
}
