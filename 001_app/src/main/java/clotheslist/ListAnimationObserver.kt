package clotheslist

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import recyclerfx.ListAnimator

/**
 * Puts a new item list into an editor list and slides the list in when it has items, out when it
 * has none. [kind] tells the clothes list (0) from the colour list (1); both behave the same.
 */
class ListAnimationObserver(
    val animator: ListAnimator,
    val adapter: ListAdapter<*, *>,
    val layout: Any,
    val list: RecyclerView,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val items = value as List<Any?>?
        (adapter as ListAdapter<Any?, *>).submitList(items)
        if (items.isNullOrEmpty()) {
            animator.hide()
        } else {
            animator.show()
        }
        return null
    }
}
