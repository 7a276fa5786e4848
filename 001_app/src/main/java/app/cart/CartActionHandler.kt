/*
 * Handles one cart action per kind: kinds 0 and 1 pass the cart data to o_2.a with a false or true
 * flag, and any other kind re-sends the current summary.
 */
package app.cart

import app.shoppingcart.ShoppingCartUIData
import com.google.firebase.messaging.o_2

class CartActionHandler(val receiver: o_2, val kind: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> o_2.a(receiver, data as ShoppingCartUIData, false)
            1 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_Background_ShoppingCart_Purchase_Clicked")
                o_2.a(receiver, data as ShoppingCartUIData, true)
            }
            else -> {
                val vm = receiver.e()
                // Nothing is sent while no summary has been computed yet.
                vm.cartSummary.value?.let { vm.summaryEvent.setValue(it) }
            }
        }
    }
}
