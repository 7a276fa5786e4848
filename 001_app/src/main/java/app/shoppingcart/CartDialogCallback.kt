package app.shoppingcart

import android.view.View

/**
 * The cart dialog's observers (ShoppingCartDialog), chosen by kind: 1 the cart's purchase event
 * and 4, 5 the purchase request and tab events close the dialog (the activity's controller runs
 * the purchase); 3 shows the user's coins in both price rows, 2 gets the diamond balance, which
 * they don't show; 6 shows the VIP button while a VIP item is ticked; 0 enables the buy button
 * while anything is ticked.
 */
class CartDialogCallback(val dialog: ShoppingCartDialog, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val binding = dialog.binding
        when (kind) {
            1, 4, 5 -> dialog.dismissAllowingStateLoss()
            2 -> {}
            3 -> {
                val coins = (p1 as Number?)?.toString() ?: return Unit
                binding.headerA.subtitleView.text = coins
                binding.footerRow.subtitleView.text = coins
            }
            6 -> {
                val data = p1 as ShoppingCartUIData? ?: return Unit
                binding.panel.visibility = if (data.isVipUnitSelected) View.VISIBLE else View.GONE
            }
            else -> {
                val data = p1 as ShoppingCartUIData? ?: return Unit
                binding.footerLayout.isEnabled = data.selectCount > 0
            }
        }
        return Unit
    }
}

/**
 * The cart dialog's clicks, chosen by kind: 0 buys the ticked items (the cart's purchase event,
 * which the activity's controller runs and the dialog closes on), 1 closes the dialog (the close
 * event the controller logs), 2 asks for VIP with the cart (the controller's VIP event).
 */
class DialogClickHandler(val dialog: ShoppingCartDialog, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = dialog.viewModel
        when (kind) {
            0 -> viewModel.uiData.value?.let { viewModel.dismissEvent.value = it }
            1 -> {
                viewModel.errorEvent.value = Unit
                dialog.dismissAllowingStateLoss()
            }
            else -> viewModel.uiData.value?.let {
                viewModel.vipEvent.value = it
                dialog.dismissAllowingStateLoss()
            }
        }
        return Unit
    }
}
