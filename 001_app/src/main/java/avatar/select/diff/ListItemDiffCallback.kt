package avatar.select.diff

import androidx.recyclerview.widget.DiffUtil
import uidata.ElementEntry
import uidata.GroupItem
import uidata.ShopItem

/**
 * DiffUtil callback of the pose and background picker rows (ElementAdapter): a row is the same
 * row when it shows the same pose or background, and the payload names what changed so the
 * adapter rebinds only those views: PAYLOAD_SELECTOR (selection state), PAYLOAD_PRICE (price tag),
 * PAYLOAD_CONTENT (the element itself).
 */
object ListItemDiffCallback : DiffUtil.ItemCallback<ElementEntry>() {

    override fun areItemsTheSame(oldItem: ElementEntry, newItem: ElementEntry): Boolean {
        val old = oldItem.element
        val new = newItem.element
        return when {
            old is GroupItem && new is GroupItem -> old.poseId() == new.poseId()
            old is ShopItem && new is ShopItem -> old.backgroundId() == new.backgroundId()
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ElementEntry, newItem: ElementEntry): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ElementEntry, newItem: ElementEntry): Any {
        val payload = mutableListOf<String>()
        if (oldItem.meta.state != newItem.meta.state) {
            payload.add("PAYLOAD_SELECTOR")
        }
        if (oldItem.meta.price != newItem.meta.price) {
            payload.add("PAYLOAD_PRICE")
        }
        if (oldItem.element != newItem.element) {
            payload.add("PAYLOAD_CONTENT")
        }
        return payload
    }
}
