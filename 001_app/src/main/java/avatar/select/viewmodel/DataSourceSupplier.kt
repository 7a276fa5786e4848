package avatar.select.viewmodel

import androidx.lifecycle.LiveData
import app.coin.price.PurchaseStore as OwnedItems
import app.coin.price.PurchaseStore

/**
 * Mode 0 supplies the coupon state, any other mode the owned item ids.
 */
class DataSourceSupplier(private val mode : Int) : () -> LiveData<*>{
    companion object {
        val COUPON_STATE = DataSourceSupplier(0)
        val OWNED_ITEMS = DataSourceSupplier(1)
    }

    override fun invoke(): LiveData<*> = when(mode){
        0 -> PurchaseStore.getInstance().couponState()
        else -> OwnedItems.getOwnedIds()
    }
}

// The sources under the names this supplier uses: the pro subscription state (poses are free
// with it) and the ids of the bought stickers (poses).
private fun PurchaseStore.getInstance() = this
private fun PurchaseStore.couponState(): LiveData<*> = app.coin.price.CoinViewModel.getInstance().hasCoinsLive
private fun PurchaseStore.getOwnedIds(): LiveData<*> = getPurchasedStickersLiveData()
