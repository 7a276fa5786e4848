package unitprice

import app.clothes2.ClothesCallback
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Used by CoinViewModel.getClothesSetPrice: adds the price of every unit of the bound set into
 * total; one VIP-only unit makes the whole set VIP-only.
 */
class PriceAccumulator(
    val viewModel: CoinViewModel,
    val total: PriceInfo
) : ClothesCallback {
    override fun test(unit: ClothesUIUnitInfo): Boolean {
        val price = viewModel.getClothesPrice(unit)
        total.coins += price.coins
        total.diamonds += price.diamonds
        if (price.isVip && !price.vipPurchased) {
            total.isVip = true
        }
        return false
    }
}
