package app.util3

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/** The billing result a call ends with when the store's service does not answer in time. */
object BillingPurchase {
    @JvmField
    val errorResult: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingResponseCode.SERVICE_TIMEOUT)
        .setDebugMessage("Timeout communicating with service.")
        .build()
}
