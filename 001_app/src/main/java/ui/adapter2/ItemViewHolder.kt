/*
 * Holds one sticker row's binding and sets how the row reacts to clicks.
 */
package ui.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PanelBaseBinding2
import app.element.StickerEntry
import selvolix.select.entry.PriceState as StickerState
import app.ui.util.ViewUtils
import app.util6.Analytics2
import selvolix.select.FaceStickerViewModel

class ItemViewHolder(@JvmField val binding: PanelBaseBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }

    @JvmField
    var state: StickerState? = null
    @JvmField
    var selected: StickerEntry? = null
    fun bind(
        fesViewModel: FaceStickerViewModel,
        sticker: StickerEntry
    ) {
        // The listener is replaced on every bind, so a recycled holder acts on the sticker it was
        // last bound to.
        ViewUtils.setOnClick(itemView, app.decoration.StickerActionLambda(4, this, fesViewModel, sticker))

        // Reads state and selected as they are at bind time, so the caller must assign them before
        // calling bind. The row is clickable only when the sticker equals selected and
        // Analytics2.isActiveState(state) returns false.
        itemView.isClickable = !Analytics2.isActiveState(state) && sticker == selected
    }
}
