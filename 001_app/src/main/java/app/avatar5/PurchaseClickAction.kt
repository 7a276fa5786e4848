/*
 * Click handler for the purchase dialog: 0 closes it, 1 redeems, 2 opens the VIP screen with code
 * 1, which onActivityResult checks, and any other type starts the video flow.
 */
package app.avatar5

import app.avatar4.Event
import app.avatar4.ScreenUtils

class PurchaseClickAction(
    private val fragment: CoinPurchaseDialog,
    private val clickType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (clickType) {
            0 -> fragment.dismiss()
            1 -> fragment.redeemCoins()
            2 -> ScreenUtils.startAction(fragment, 1, "InsufficientCoin")
            else -> fragment.viewModel.videoClickEvent.value = Event(Unit)
        }
    }
}
