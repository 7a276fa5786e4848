package billing

import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzga

/** Play Billing's usage-log entry builder (zzcb), as app.jobs.DispatchTask (kind 12) calls it. */
object ClothesViewModel {
    /**
     * The failure entry for an API call of [type] (4: consume) that ended for [reason] (24: timeout)
     * with [result]. The stand-in entry (zzga) holds no fields, so nothing of them is kept.
     */
    @JvmStatic
    fun buildLog(reason: Int, type: Int, result: BillingResult): zzga = zzga()
}
