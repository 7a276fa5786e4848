package app.billing

import com.android.billingclient.api.Purchase

class PurchasesResponseListener(val owner: BillingDataSource,
                                val kind: Int
) : u.o_2 {
    /**
     * Kind 0 handles in-app purchases, any other kind handles subscriptions; non-success responses
     * are ignored.
     */
    override fun a(billingResult: u.g_2, purchases: List<Purchase>) {
        when (kind) {
            0 -> {
                val dataSource = owner
                if (billingResult.a == 0) {
                    dataSource.processPurchaseList(purchases, dataSource.inAppSkus)
                }
            }
            else -> {
                val dataSource = owner
                if (billingResult.a == 0) {
                    dataSource.processPurchaseList(purchases, dataSource.subscriptionSkus)
                }
            }
        }
    }
}
