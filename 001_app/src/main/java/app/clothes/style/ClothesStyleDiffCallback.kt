/*
 * Tells ListAdapter which ClothesStyleItem entries match and what changed between them. Items
 * match on equal unitInfo or on the same groupType and unitID. Contents match only when the whole
 * state and the unit plus name agree, and each mismatch is reported as a string tag the adapter
 * reads.
 */
package app.clothes.style

import androidx.recyclerview.widget.DiffUtil

object ClothesStyleDiffCallback : DiffUtil.ItemCallback<ClothesStyleItem>() {
    override fun areItemsTheSame(oldItem: ClothesStyleItem, newItem: ClothesStyleItem): Boolean {
        val oldContentInfo = oldItem.content.unitInfo
        val newContentInfo = newItem.content.unitInfo
        return oldContentInfo == newContentInfo ||
                oldContentInfo.groupType == newContentInfo.groupType && oldContentInfo.unitID == newContentInfo.unitID
    }

    override fun areContentsTheSame(oldItem: ClothesStyleItem, newItem: ClothesStyleItem): Boolean {
        return this.isSameStateAndContent(oldItem, newItem)
    }

    override fun getChangePayload(
        oldItem: ClothesStyleItem,
        newItem: ClothesStyleItem
    ): Any {
        val payloads = mutableListOf<String>()
        // This runs only when contents differ, so at least one tag is added. A download going from
        // 10 to 20 percent with the same name gives just PAYLOAD_STATE, which refreshes the
        // progress bar without reloading the image.
        if (oldItem.state != newItem.state) {
            payloads.add("PAYLOAD_STATE")
        }
        if (!this.isSameContent(oldItem.content, newItem.content)) {
            payloads.add("PAYLOAD_CONTENT")
        }
        return payloads
    }

    private fun isSameStateAndContent(
        oldItem: ClothesStyleItem,
        newItem: ClothesStyleItem
    ): Boolean {
        val s = oldItem.state != newItem.state
        if (!s) {
            return this.isSameContent(oldItem.content, newItem.content)
        }
        return false
    }

    private fun isSameContent(
        oldContent: ClothesStyleContent,
        newContent: ClothesStyleContent
    ): Boolean {
        val contentInfo1 = oldContent.unitInfo
        val contentInfo2 = newContent.unitInfo

        // Only unit identity and name are compared, so other content fields such as pricing don't
        // count as a change.
        return if (contentInfo1 == contentInfo2 || contentInfo1.groupType == contentInfo2.groupType && contentInfo1.unitID == contentInfo2.unitID) {
            oldContent.name == newContent.name
        } else {
            false
        }
    }
}
