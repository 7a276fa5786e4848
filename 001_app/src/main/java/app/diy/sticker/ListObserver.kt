package app.diy.sticker

import androidx.lifecycle.Observer

/**
 * submitList diffs the new list against the current one with ItemDiffCallback.
 */
class ListObserver(private val adapter: DiyAdapter, private val position: Int) : Observer<List<TaskState>> {
    override fun onChanged(list: List<TaskState>) {
        // Both variants hand the new list to the adapter
        when (position) {
            0 -> adapter.submitList(list)
            else -> adapter.submitList(list)
        }
    }
}
