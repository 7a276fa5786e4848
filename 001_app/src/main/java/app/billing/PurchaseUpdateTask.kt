package app.billing

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase

class PurchaseUpdateTask(val purchase: Purchase, val owner: BillingDataSource) {
    /**
     * Same as the main constructor with the arguments swapped.
     */
    constructor(owner: BillingDataSource, purchase: Purchase) : this(purchase, owner)

    public fun onPurchaseAcknowledged(billingResult: u.g_2) {
        val purchase = purchase
        val dataSource = owner
        val responseCode = billingResult.a

        val inProgress = dataSource.purchaseInProgress
        val acknowledged = ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED

        if (responseCode == 0) {
            val products = purchase.b() as ArrayList<String>
            val iterator = products.iterator()

            // Every product with a state entry is marked acknowledged; products without one are
            // skipped. When the list runs out, in-progress is cleared and the purchase is
            // published.
            while (true) {
                var ref: MutableLiveData<ProductState>?
                do {
                    if (!iterator.hasNext()) {
                        inProgress.i(false)
                        val processed = dataSource.processedPurchase
                        processed.i(purchase)
                        return
                    }

                    val sku = iterator.next()
                    ref = dataSource.productStateMap[sku] as MutableLiveData<ProductState>?
                } while (ref == null)
                ref.i(acknowledged)
            }
        } else {
            // On failure, in-progress is cleared but product states are left unchanged.
            inProgress.i(false)
        }
    }

    public fun onPurchaseConsumed(billingResult: u.g_2, s: String) {
        val dataSource = owner
        val purchase = purchase
        val responseCode = billingResult.a
        val inProgress = dataSource.purchaseInProgress
        // The purchase leaves the being-consumed set whatever the outcome, so a failed consume can
        // be tried again.
        dataSource.purchasesBeingConsumed.remove(purchase)

        if (responseCode == 0) {
            val products = purchase.b()
            dataSource.consumedProducts.i(products)
            val consumed = purchase.b() as ArrayList<String>
            val iterator = consumed.iterator()

            while (true) {
                var ref: MutableLiveData<ProductState>?
                do {
                    if (!iterator.hasNext()) {
                        inProgress.i(false)
                        val processed = dataSource.processedPurchase
                        processed.i(purchase)
                        return
                    }

                    val sku = iterator.next()
                    ref = dataSource.productStateMap[sku] as MutableLiveData<ProductState>?
                } while (ref == null)
                // Consumed products go back to unpurchased so they can be bought again.
                ref.i(ProductState.PRODUCT_STATE_UNPURCHASED)
            }
        } else {
            inProgress.i(false)
        }
    }
}
