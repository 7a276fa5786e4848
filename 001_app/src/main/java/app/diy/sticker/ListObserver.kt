package app.diy.sticker

import androidx.lifecycle.Observer
import app.state.TaskState

/**
 * submitList diffs the new list against the current one with ItemDiffCallback.
 */
class ListObserver(private val adapter: DiyAdapter, private val position: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<TaskState>
        // Both variants hand the new list to the adapter
        when (position) {
            0 -> adapter.submitList(list)
            else -> adapter.submitList(list)
        }
    }
}
