/*
 * Binds size labels. An item whose own selected flag is set gets the select background and blue
 * text; others get the unselected background and the translucent dark text. A tap sends the stored
 * selectedPosition and the tapped position to the listener. The adapter never updates
 * selectedPosition itself, so its owner must keep it current.
 */
package app.avatarpicker

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import mobi.elmerio.selvolix.R
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.ui.util.setThrottledClickListener
import adapter.OnColorSelectListener

// The adapter's items are SizeItem.
private val Any?.label get() = (this as app.model.SizeItem).size
private val Any?.selected get() = (this as app.model.SizeItem).selected

class SizeAdapter : GiftListAdapter(R.layout.item_size) {

    var listener: OnColorSelectListener? = null

    /**
     * Both colors are parsed once per adapter rather than on each bind.
     */
    private val unselectedTextColor = Color.parseColor("#B2000000")
    private val selectedTextColor = Color.parseColor("#32a0ff")

    @JvmField
    var selectedPosition = 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val holderView = holder.containerView
        val sizeText = holderView.findViewById<AppCompatTextView>(R.id.size_text)
        sizeText.text = item.label

        if (item.selected) {
            // Both branches set the background and the text color, because recycled views keep the
            // previous row's styling.
            holderView.setBackgroundResource(R.drawable.bg_size_select)
            sizeText.setTextColor(selectedTextColor)
        } else {
            holderView.setBackgroundResource(R.drawable.bg_size_no_select)
            sizeText.setTextColor(unselectedTextColor)
        }
        holder.itemView.setThrottledClickListener {
            // selectedPosition is read when the tap happens, not when the row was bound.
            listener?.onSelectedSizeChanged(selectedPosition, position)
        }
    }
}
