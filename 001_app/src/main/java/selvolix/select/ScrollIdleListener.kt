/*
 * Asks the screen to track its visible items each time the list stops scrolling; state 0 is
 * RecyclerView's idle state, so dragging and settling are ignored.
 */
package selvolix.select

import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectSelvolixActivity

class ScrollIdleListener(
    val target: SelectSelvolixActivity,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (newState == 0) {
            target.trackVisibleItems()
        }
    }
}
