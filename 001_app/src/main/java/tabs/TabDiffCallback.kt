/*
 * Identity is the tab name, so toggling selection counts as a content change on the same row
 * rather than a new row.
 */
package tabs

import androidx.recyclerview.widget.DiffUtil

object TabDiffCallback : DiffUtil.ItemCallback<TextTabUIData>() {
    override fun areItemsTheSame(
        oldItem: TextTabUIData,
        newItem: TextTabUIData
    ): Boolean {
        return oldItem === newItem || oldItem.tabName == newItem.tabName
    }

    override fun areContentsTheSame(
        oldItem: TextTabUIData,
        newItem: TextTabUIData
    ): Boolean {
        return oldItem == newItem
    }
}
