package u

/** Play Billing's BillingResult under its shrunk name. */
typealias g_2 = com.android.billingclient.api.BillingResult
