/*
 * Routes a purchase-query result to processPurchaseList, checked against the in-app skus for kind
 * 0 and the subscription skus for any other kind. A non-zero response code drops the list without
 * reporting anything.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchasesResponseListener(val owner: BillingDataSource,
                                val kind: Int
) : com.android.billingclient.api.PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        when (kind) {
            0 -> {
                val dataSource = owner
                if (billingResult.responseCode == 0) {
                    dataSource.processPurchaseList(purchases, dataSource.inAppSkus)
                }
            }
            else -> {
                val dataSource = owner
                if (billingResult.responseCode == 0) {
                    dataSource.processPurchaseList(purchases, dataSource.subscriptionSkus)
                }
            }
        }
    }
}
