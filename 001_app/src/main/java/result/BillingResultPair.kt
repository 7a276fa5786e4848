package result

import com.android.billingclient.api.BillingResult

/** A billing result with the number of the check that produced it (1 when every check passed). */
class BillingResultPair(@JvmField val billingResult: BillingResult, @JvmField val checkId: Int)
