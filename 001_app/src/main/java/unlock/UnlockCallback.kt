package unlock

import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesCallback
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.coin.price.PurchaseStore
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Used by CoinViewModel.applyClothes (kind 10): every unit of the bound set that still has a price
 * is marked purchased and charged, as applyItem does for a single item.
 */
class UnlockCallback(
    val kind: Int,
    val viewModel: CoinViewModel,
    val parent: ClothesCategoryIndex,
    val child: ClothesIndex
) : ClothesCallback {
    override fun test(unit: ClothesUIUnitInfo): Boolean {
        val price = viewModel.getClothesPrice(unit)
        if (!PriceUtils.isFree(price)) {
            PurchaseStore.markPurchased(unit.groupType, unit.unitID)
            PriceUtils.chargeCoins(price)
        }
        return false
    }
}
