/*
 * Acts as a callback that takes an untyped value, read according to the type fixed at
 * construction. For type 0 the value is the new list of filter styles, submitted to the adapter
 * with a SwitchTask as the commit callback. Any other type reads the value as a filter name and
 * smoothly scrolls the list to the first row with that name.
 */
package app.ui.state

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.SwitchTask
import app.ui.recyclerfx.SmoothLinearScroller
import kotlin.math.abs

class FilterScrollAction(
        private val type: Int,
        private val host: ActivityViewModelHolder,
        private val recyclerView: RecyclerView,
        private val adapter: FilterStyleAdapter
)
    : (Any?) -> Unit {

    override fun invoke(styles: Any?) {
        when (type) {
            0 -> {
                // The caller must pass a List of FilterStyleUIData here and a String in the other
                // branch; any other value fails at the cast or when elements are read.
                val stylesUIData = styles as List<FilterStyleUIData>
                val task = SwitchTask(28, host, recyclerView, stylesUIData)
                adapter.submitList(stylesUIData, task)
            }
            else -> {
                val filterName = styles as String
                val position = adapter.currentList.indexOfFirst { it.filterStyleContent.rawFilterContent.filterName == filterName }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // An unknown name (index -1) or a layout manager that is not linear leaves the
                // list where it is.
                if (layoutManager != null && position >= 0) {
                    val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val scrollDistance = abs(position - firstCompletelyVisibleItemPosition).toFloat()
                    // Speed scales with distance: a target 5 rows from the first fully visible row
                    // gives 250 / 5 = 50 ms per inch.
                    val millisecondsPerInch = 250f / scrollDistance
                    val scroller = SmoothLinearScroller(recyclerView.context, millisecondsPerInch)
                    scroller.targetPosition = position
                    layoutManager.startSmoothScroll(scroller)
                }
            }
        }
    }

}
