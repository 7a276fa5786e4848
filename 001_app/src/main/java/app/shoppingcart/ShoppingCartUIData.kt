/*
 * Summary of the cart selection; every field defaults to zero, false or null, so an empty cart
 * equals ShoppingCartUIData().
 */
package app.shoppingcart

data class ShoppingCartUIData(
    val selectCount: Int = 0,
    val totalCount: Int = 0,
    val selectDiamonds: Int = 0,
    val selectCoins: Int = 0,
    val isVipUnitSelected: Boolean = false,
    val isRequireSelectBackgroundError: Boolean = false,
    val lastVipUnitId: String? = null
)
