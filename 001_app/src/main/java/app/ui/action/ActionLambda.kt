package app.ui.action

import avatar.select.viewmodel.AvatarViewModel
import uidata.ShopItem

/** A tap on a shop item of the element list: posts the item as the selected one, as a group item tap does. */
class ActionLambda(private val viewModel: AvatarViewModel, private val item: ShopItem) : () -> Unit {
    override fun invoke() {
        viewModel.refreshEvent.setValue(item)
    }
}
