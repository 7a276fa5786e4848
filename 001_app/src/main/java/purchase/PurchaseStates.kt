package purchase

import app.coin.price.PurchaseStore

object PurchaseStates {
    @JvmStatic
    fun isPurchased(state: PurchaseState): Boolean = PurchaseStore.isPurchased(state.unitType, state.unitId)

    @JvmStatic
    fun markPurchased(state: PurchaseState) = PurchaseStore.markPurchased(state.unitType, state.unitId)
}
