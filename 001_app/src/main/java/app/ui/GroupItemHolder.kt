/*
 * Binds a group item card to the avatar view model: tapping posts the group item to the view
 * model's refresh event.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import uidata.GroupItem
import uidata.ItemExtra
import uidata.ItemState
import app.util.setClickAction
import avatar.select.viewmodel.AvatarViewModel

class GroupItemHolder(val binding: CardImageBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    var item: GroupItem? = null
    var state: ItemState? = null
    var extra: ItemExtra? = null

    fun bind(viewModel: AvatarViewModel, groupItem: GroupItem) {
        itemView.setClickAction { viewModel.refreshEvent.setValue(groupItem) }
        // Requires matching keys and NORMAL state; bind never writes item or state, so set them
        // first to enable clicks.
        itemView.isClickable = groupItem.key() == item?.key()
                && state == ItemState.NORMAL
    }

    companion object {
        const val DEFAULT_POSITION = 0x0
    }
}
