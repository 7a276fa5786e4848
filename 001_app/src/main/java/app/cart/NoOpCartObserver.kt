/*
 * A summary callback that ignores every summary it receives.
 */
package app.cart

import app.shoppingcart.ShoppingCartUIData

object NoOpCartObserver : (ShoppingCartUIData) -> Unit {
    override fun invoke(data: ShoppingCartUIData) = Unit
}
