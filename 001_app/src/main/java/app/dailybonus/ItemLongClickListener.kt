/*
 * Passes long clicks and the holder's current position to the adapter callback, always returning
 * false.
 */
package app.dailybonus

import android.view.View

class ItemLongClickListener(
    val adapter: GiftListAdapter,
    val viewHolder: ItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.longClickCallback.invoke(view, viewHolder.adapterPosition)

        return false
    }
}
