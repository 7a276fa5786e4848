/*
 * Binds a shop item row to the avatar view model by installing an ActionLambda that carries the
 * view model and the item as the click action.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DualIconBinding
import uidata.ItemState
import uidata.ShopItem
import app.ui.action.ActionLambda
import app.util.setClickAction
import avatar.select.viewmodel.AvatarViewModel

class ShopItemHolder(val binding: DualIconBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    var item: ShopItem? = null
    var state: ItemState? = null

    fun bind(viewModel: AvatarViewModel, shopItem: ShopItem) {
        itemView.setClickAction(ActionLambda(
            viewModel = viewModel,
            item = shopItem
        ))
        // Compares whole items by equality, not by key; bind never writes item or state, so set
        // both first to enable clicks.
        itemView.isClickable = shopItem == item && state == ItemState.NORMAL
    }

    companion object {
        const val DEFAULT_POSITION = 0x0

        /** A holder over a freshly inflated shop item row. */
        @JvmStatic
        fun create(parent: android.view.ViewGroup): ShopItemHolder = app.util6.Analytics2.inflateBinding(parent)
    }
}
