/*
 * Scrolls a RecyclerView so the item at position becomes fully visible with two items of margin,
 * doing nothing when the layout manager is not a LinearLayoutManager or the item already shows
 * completely.
 */
package avatar.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EnsureVisibleRunnable(
    val recyclerView: RecyclerView,
    val position: Int,
    val lastIndex: Int
) : Runnable {
    override fun run() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            val firstVisibleIndex = findFirstCompletelyVisibleItemPosition()
            if (position < firstVisibleIndex) {
                recyclerView.smoothScrollToPosition(Math.max(position - 2, 0))
            } else {
                val lastVisibleIndex = findLastCompletelyVisibleItemPosition()
                if (position > lastVisibleIndex) {
                    // Example: position 10 with lastIndex 12 scrolls to min(12, 11), which is 11.
                    recyclerView.smoothScrollToPosition(Math.min(position + 2, lastIndex - 1))
                }
            }
        }
    }
}
