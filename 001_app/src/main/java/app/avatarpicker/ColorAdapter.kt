/*
 * Binds color swatches. Each ColorItem's hex string fills the swatch background. The frame is
 * shown when the item's own selected flag is set, and a tap passes the item to the listener.
 */
package app.avatarpicker

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import mobi.elmerio.selvolix.R
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.model.ColorItem
import listener.ItemListener
import app.ui.util.setThrottledClickListener

// The adapter's items are ColorItem; the listener is told the item only.
private val Any?.color get() = (this as ColorItem).color
private val Any?.selected get() = (this as ColorItem).selected
/**
 * The position is dropped; ItemListener receives only the item.
 */
private fun ItemListener<ColorItem>.onItemSelected(item: Any?, position: Int) = onItemClick(item as ColorItem)

class ColorAdapter(layoutRes: Int, data: Collection<ColorItem>, recyclerViewType: Int):GiftListAdapter(layoutRes, data, recyclerViewType){

    /** An empty adapter; the screen sets its colors later. */
    constructor(layoutRes: Int) : this(layoutRes, emptyList(), 0)

    var listener : ItemListener<ColorItem>? = null

    // Updated only as a side effect of binding a selected item, so it holds the last selected row
    // bound, and it stays 0 until one is bound.
    var selectedPosition = 0;

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val holderView = holder.containerView
        val colorView = holderView.findViewById<AppCompatImageView>(R.id.iv_color_bg)
        val frameView = holderView.findViewById<AppCompatImageView>(R.id.layer_clothes_frame)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; when the
        // view is missing, the safe call skips the color entirely.
        colorView?.setBackgroundColor(Color.parseColor(item.color))
        // Selection comes from the item's flag, not from selectedPosition.
        if (item.selected) {
            selectedPosition = position
            frameView?.visibility = View.VISIBLE
        } else {
            frameView?.visibility = View.GONE
        }
        holder.itemView.setThrottledClickListener {
            listener?.onItemSelected(item, position)
        }
    }
}
