/*
 * Keeps the view model's selected category in step with the list while it scrolls. Each scroll
 * callback reads the group of the first visible row and publishes it if it differs. This happens
 * only once needsRefresh is set, which this listener does whenever scrolling comes to rest.
 */
package app.ui.state

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FilterScrollListener(
    private val host: ActivityViewModelHolder,
    private val adapter: FilterStyleAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            host.getViewModel().needsRefresh = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = host.getViewModel()
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val item = adapter.currentList.getOrNull(firstVisibleItemPosition)
            if (item != null && viewModel.needsRefresh) {
                val category = item.filterStyleContent.rawFilterContent.filterGroup
                // Comparing first avoids re-emitting the same group to observers on every scroll
                // step.
                if (category != viewModel.selectedCategory.value) {
                    viewModel.selectedCategory.value = category
                }
            }
        }
    }
}
