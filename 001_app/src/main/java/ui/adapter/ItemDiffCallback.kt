/*
 * Tells the list diff which rows match and which need rebinding.
 */
package ui.adapter

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<ItemState>() {

    override fun areItemsTheSame(oldItem: ItemState, newItem: ItemState): Boolean {
        // Selection is part of identity, so toggling it makes the diff replace the row.
        return oldItem.selected == newItem.selected &&
                oldItem.item.type == newItem.item.type &&
                oldItem.item.id == newItem.item.id
    }

    override fun areContentsTheSame(oldItem: ItemState, newItem: ItemState): Boolean {
        // The same instance, or the same type and id, counts as unchanged; && binds before ||.
        return oldItem.item === newItem.item ||
                oldItem.item.type == newItem.item.type &&
                oldItem.item.id == newItem.item.id
    }

}
