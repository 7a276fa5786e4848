/*
 * Holds one purchase with its BillingDataSource and turns the billing results of acknowledging or
 * consuming that purchase into updates of the data source's live values. With response code 0,
 * each product that has an entry in productStateMap gets a new state, purchaseInProgress is
 * cleared and the purchase is posted to processedPurchase. With any other code, only
 * purchaseInProgress is cleared. Every update uses postValue, so these callbacks may run off the
 * main thread.
 */
package app.billing

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseUpdateTask(val purchase: Purchase, val owner: BillingDataSource) {
    /**
     * Swaps the argument order only, and builds the same object.
     */
    constructor(owner: BillingDataSource, purchase: Purchase) : this(purchase, owner)

    public fun onPurchaseAcknowledged(billingResult: BillingResult) {
        val purchase = purchase
        val dataSource = owner
        val responseCode = billingResult.responseCode

        val inProgress = dataSource.purchaseInProgress
        val acknowledged = ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED

        // The do-while skips products that have no state entry. For example, products [a, b] with
        // only b mapped post acknowledged for b alone, then finish.
        if (responseCode == 0) {
            val products = purchase.products
            val iterator = products.iterator()

            while (true) {
                var ref: MutableLiveData<ProductState>?
                do {
                    if (!iterator.hasNext()) {
                        inProgress.postValue(false)
                        val processed = dataSource.processedPurchase
                        processed.postValue(purchase)
                        return
                    }

                    val sku = iterator.next()
                    ref = dataSource.productStateMap[sku]
                } while (ref == null)
                ref.postValue(acknowledged)
            }
        } else {
            inProgress.postValue(false)
        }
    }

    /**
     * The s argument is not read, because the purchase comes from the constructor.
     */
    public fun onPurchaseConsumed(billingResult: BillingResult, s: String) {
        val dataSource = owner
        val purchase = purchase
        val responseCode = billingResult.responseCode
        val inProgress = dataSource.purchaseInProgress
        // The purchase leaves purchasesBeingConsumed before the code is checked, so it is removed
        // even when consumption fails.
        dataSource.purchasesBeingConsumed.remove(purchase)

        if (responseCode == 0) {
            val products = purchase.products
            // The consumed products are posted before their states go back to unpurchased.
            dataSource.consumedProducts.postValue(products)
            val consumed = purchase.products
            val iterator = consumed.iterator()

            while (true) {
                var ref: MutableLiveData<ProductState>?
                do {
                    if (!iterator.hasNext()) {
                        inProgress.postValue(false)
                        val processed = dataSource.processedPurchase
                        processed.postValue(purchase)
                        return
                    }

                    val sku = iterator.next()
                    ref = dataSource.productStateMap[sku]
                } while (ref == null)
                ref.postValue(ProductState.PRODUCT_STATE_UNPURCHASED)
            }
        } else {
            inProgress.postValue(false)
        }
    }
}
