package options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clothes.ClothesColorItem

/**
 * Puts the colour options of the selected clothes into the option list. The list and its
 * boundaries show only when there are options; the masks then follow the scroll state.
 */
class OptionListObserver(
    val helper: OnboardingHelper,
    val list: RecyclerView,
    val topBoundary: View,
    val bottomBoundary: View,
    val topMask: View,
    val bottomMask: View,
    val adapter: OptionAdapter
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val items = value as List<ClothesColorItem>?
        adapter.submitList(items)
        val visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        list.visibility = visibility
        topBoundary.visibility = visibility
        bottomBoundary.visibility = visibility
        if (visibility == View.GONE) {
            topMask.visibility = View.INVISIBLE
            bottomMask.visibility = View.INVISIBLE
        } else {
            list.post {
                topMask.visibility = if (list.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
                bottomMask.visibility = if (list.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
            }
        }
        return Unit
    }
}
