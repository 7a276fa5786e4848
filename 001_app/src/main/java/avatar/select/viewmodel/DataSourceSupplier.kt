package avatar.select.viewmodel

import androidx.lifecycle.LiveData
import purchase.OwnedItems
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
