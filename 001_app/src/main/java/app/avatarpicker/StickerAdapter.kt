/*
 * Binds a sticker grid. Position 0 always shows the add icon instead of its item's image, and
 * every other position is drawn by bindImage. A tap on any row, including 0, passes the item and
 * position to the listener.
 */
package app.avatarpicker

import androidx.appcompat.widget.AppCompatImageView
import mobi.elmerio.selvolix.R
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.ui.util.setItemClickListener
import imagebinding.bindImage
import selection.StickerSelectListener

class StickerAdapter
    :GiftListAdapter(R.layout.item_sticker_1){
    var listener: StickerSelectListener? = null
    // Only a read-only view of listener.
    val itemClickListener: StickerSelectListener? get() = listener
    // Not read inside this adapter.
    val columnCount = 4
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val staceImageView = holder.containerView.findViewById<AppCompatImageView>(R.id.layer_sticker)
        val sticker = getItem(position)
        // The item at position 0 is still fetched and still sent on click, though its image is
        // never shown.
        if (position == 0)
            staceImageView.setImageResource(R.drawable.icon_sticker_add)
        else bindImage(staceImageView, sticker)
        holder.itemView.setItemClickListener {
            listener?.onItemSelected(sticker, position)
        }
    }
}
