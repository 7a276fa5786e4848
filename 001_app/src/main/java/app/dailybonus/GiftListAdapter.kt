/*
 * Abstract RecyclerView adapter over an untyped item list that inflates one layout for every row
 * and wires click and long-click handling to each holder. Binding runs from the framework's
 * onBindViewHolder through onBindItemHolder and onBindItem down to the typed overload that
 * subclasses override.
 */
package app.dailybonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.util.action

abstract class GiftListAdapter(
    @LayoutRes val layoutResId: Int,
    items: Collection<*>? = null,
    @Suppress("UNUSED_PARAMETER") flags: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any?>()

    var itemClickCallback: ((View, Any?) -> Unit)? = null

    /**
     * Set once to a callback that returns false; as a val it cannot be swapped out.
     */
    val longClickCallback: (View, Int) -> Boolean =
        NoOpLongClickCallback.DEFAULT

    init {
        if (items != null) {
            this.items.addAll(items)
        }
    }

    open fun onBindItem(holder: ItemViewHolder, position: Int) = onBindViewHolder(holder, position)

    /** The typed bind the picker adapters override; reached through onBindItem. */
    open fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}

    fun getItem(position: Int): Any? = items[position]

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) =
        onBindItemHolder(
            viewHolder as ItemViewHolder, i
        )

    open fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        onBindItem(holder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(layoutResId, viewGroup, false)
        val holder = ItemViewHolder(view)
        view.action {
            // The position is read at click time, so moved rows report their current item;
            // NO_POSITION clicks are dropped.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickCallback?.invoke(view, getItem(position))
        }
        view.setOnLongClickListener(
            ItemLongClickListener(
                this, holder
            )
        )
        return holder
    }

    fun setItems(items: Collection<*>?) = replaceItems(items)

    /**
     * Clears first, so null leaves the list empty and returns false. Nothing is notified, so
     * callers must refresh the view themselves.
     */
    fun replaceItems(items: Collection<*>?): Boolean {
        this.items.clear()
        return items?.let {
            this.items.addAll(it)
        } ?: false
    }

    override fun getItemCount() = items.size

}
