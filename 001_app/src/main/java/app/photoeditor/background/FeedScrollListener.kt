/*
 * Reports the visible items to the fragment each time the grid's scrolling comes to rest, passing
 * the staggered layout manager and the current photoItems list.
 */
package app.photoeditor.background

class FeedScrollListener(private val fragment: PhotoToolsFragment, private val layoutManager: androidx.recyclerview.widget.StaggeredGridLayoutManager) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackVisibleItems(layoutManager, fragment.photoItems)
        }
    }
}
