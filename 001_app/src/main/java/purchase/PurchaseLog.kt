package purchase

import app.coin.price.CoinViewModel

object PurchaseLog {
    /**
     * Called once when a unit of [unitType] named [unitId] is first bought (SimpleStickerShareDelegate
     * calls the same step PurchaseTracker.logPurchase). Where the original reported it is not known,
     * so nothing is sent; the purchase itself is stored by PurchaseStates.markPurchased.
     */
    @JvmStatic
    fun record(unitType: String, unitId: String) {}

    /** The coins given by the guide's welcome dialog. */
    @JvmStatic
    fun getInitCoinAmount(): Int = CoinViewModel.getInstance().initCoinCount
}
