package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.element.StickerEntry
import selvolix.select.entry.PricedEntry

/**
 * The face sticker panel's rows (StickerPanelAdapter): sticker rows match by kind and sticker id,
 * the title and label rows by themselves. A new price state adds PAYLOAD_STATE and a new entry
 * (another avatar) PAYLOAD_CONTENT, which the adapter's bind reads.
 */
object WorkDiffCallback : DiffUtil.ItemCallback<PricedEntry>() {
    override fun areItemsTheSame(oldItem: PricedEntry, newItem: PricedEntry): Boolean {
        val old = oldItem.content
        val new = newItem.content
        return if (old is StickerEntry && new is StickerEntry) {
            old.javaClass == new.javaClass && old.getId() == new.getId()
        } else {
            old == new
        }
    }

    override fun areContentsTheSame(oldItem: PricedEntry, newItem: PricedEntry): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: PricedEntry, newItem: PricedEntry): Any = mutableListOf<String>().apply {
        if (oldItem.layout != newItem.layout) add("PAYLOAD_STATE")
        if (oldItem.content != newItem.content) add("PAYLOAD_CONTENT")
    }
}
