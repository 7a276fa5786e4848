/*
 * Turns a Play Billing response code into the name of its BillingResponseCode constant by
 * comparing it with each constant in turn; any other code still gets a readable label.
 */
package app.billinghelper

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** Names of the Play Billing response codes, as the purchase-failed events report them. */
object DefaultSets {
    /**
     * Lets Java callers write DefaultSets.describe(code) without going through INSTANCE.
     */
    @JvmStatic
    fun describe(responseCode: Int): String = when (responseCode) {
        // Branches match the library's constants, not literal numbers; a code with no branch, such
        // as 42, comes back as "UNKNOWN(42)".
        BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingResponseCode.OK -> "OK"
        BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
        BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingResponseCode.ERROR -> "ERROR"
        BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
        else -> "UNKNOWN($responseCode)"
    }
}
