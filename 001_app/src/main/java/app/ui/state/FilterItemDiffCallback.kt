/*
 * Tells a ListAdapter how two filter-style rows relate. A row's identity is its content alone,
 * equality needs both content and state, and the payload names which of the two parts changed.
 */
package app.ui.state

import androidx.recyclerview.widget.DiffUtil

object FilterItemDiffCallback : DiffUtil.ItemCallback<FilterStyleUIData>() {
    override fun areItemsTheSame(oldItem: FilterStyleUIData, newItem: FilterStyleUIData): Boolean {
        return oldItem.filterStyleContent == newItem.filterStyleContent
    }

    override fun areContentsTheSame(oldItem: FilterStyleUIData, newItem: FilterStyleUIData): Boolean {
        return oldItem.filterStyleState == newItem.filterStyleState &&
                oldItem.filterStyleContent == newItem.filterStyleContent
    }

    /**
     * Example: if only the selection flag flips, the list holds just PAYLOAD_STATE. If both parts
     * differ, it holds both strings, state first.
     */
    override fun getChangePayload(oldItem: FilterStyleUIData, newItem: FilterStyleUIData) = mutableListOf<Any>().apply {
        if (oldItem.filterStyleState != newItem.filterStyleState) {
            this += "PAYLOAD_STATE"
        }
        if (oldItem.filterStyleContent != newItem.filterStyleContent) {
            this += "PAYLOAD_CONTENT"
        }
    }
}
