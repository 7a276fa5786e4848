package avatareditor

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceUtils
import recyclerfx.ListAnimator

/**
 * Binds a value from a LiveData to an editor list; [kind] selects the list.
 * Kind 1: the colour guide finished, so it is recorded as shown and the option list (first) redrawn.
 * Kind 4: a new suit list goes to the adapter (second) and the list (first, its animator) slides
 * in when it has items, out when it has none.
 */
class ListBinding(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                if (value == true) {
                    PreferenceUtils.putBoolean("ClothesOpt", "isShownClothesColorGuide", true)
                    (first as RecyclerView.Adapter<*>).notifyDataSetChanged()
                }
            }
            else -> {
                val items = value as List<Any?>?
                (second as ListAdapter<Any?, *>).submitList(items)
                val animator = first as ListAnimator
                if (items.isNullOrEmpty()) {
                    animator.hide()
                } else {
                    animator.show()
                }
            }
        }
        return Unit
    }
}
