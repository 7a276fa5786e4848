/*
 * Tells ListAdapter which items match and which half of a matching item changed.
 */
package decoration.style

import androidx.recyclerview.widget.DiffUtil

object DecorationStyleDiff : DiffUtil.ItemCallback<DecorationStyleUIData>() {
    override fun areItemsTheSame(
        oldItem: DecorationStyleUIData,
        newItem: DecorationStyleUIData
    ): Boolean {
        // Items are matched by their content alone, so a state change keeps the same cell.
        return oldItem.decorationStyleContent == newItem.decorationStyleContent
    }

    override fun areContentsTheSame(
        oldItem: DecorationStyleUIData,
        newItem: DecorationStyleUIData
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: DecorationStyleUIData,
        newItem: DecorationStyleUIData
    ): List<String>? {
        val list = mutableListOf<String>()
        // For a pair whose content matches but whose state differs, the payload is
        // ["PAYLOAD_STATE"].
        if (oldItem.decorationStyleState != newItem.decorationStyleState) {
            list.add("PAYLOAD_STATE")
        }
        if (oldItem.decorationStyleContent != newItem.decorationStyleContent) {
            list.add("PAYLOAD_CONTENT")
        }
        return list
    }
}
