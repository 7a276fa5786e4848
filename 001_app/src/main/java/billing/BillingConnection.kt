package billing

import com.google.android.gms.internal.play_billing.zzga

/** Play Billing's usage logger (zzby), as app.jobs.DispatchTask (kind 12) reaches it. */
typealias BillingConnection = app.avatar.AvatarHelper

/** Logs one failed billing call through the usage logger. */
fun BillingConnection.logEvent(failure: zzga?) = log(failure)
