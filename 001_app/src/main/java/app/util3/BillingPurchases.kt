package app.util3

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/** The fixed billing results that reading a purchases bundle ends with. */
object BillingPurchases {
    /** The bundle was missing or malformed. */
    @JvmField
    val FAILED: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingResponseCode.ERROR)
        .setDebugMessage("An internal error occurred.")
        .build()

    /** The bundle held every list it must. */
    @JvmField
    val SUCCESS: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingResponseCode.OK)
        .setDebugMessage("")
        .build()
}
