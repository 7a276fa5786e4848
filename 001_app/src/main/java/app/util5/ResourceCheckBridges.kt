package app.util5

import app.shoppingcart.ShoppingCartUIData

/** Whether the cart holds a VIP unit. */
internal val ShoppingCartUIData.vipUnitSelected: Boolean get() = isVipUnitSelected
