package purchase

import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils
import app.coin.price.PurchaseStore

object PurchaseStates {
    @JvmStatic
    fun isPurchased(state: PurchaseState): Boolean = PurchaseStore.isPurchased(state.unitType, state.unitId)

    /**
     * Stores a unit bought with coins: marks it and takes its coins, as the other coin purchases do
     * (CoinViewModel.applySticker, applyFeature).
     */
    @JvmStatic
    fun markPurchased(state: PurchaseState) {
        PurchaseStore.markPurchased(state.unitType, state.unitId)
        if (state.coins > 0) {
            PriceUtils.chargeCoins(PriceInfo(state.coins, 0, false, false))
            CoinViewModel.getInstance().refreshCoins()
        }
    }
}
