package app.task

import android.app.Activity
import android.text.TextWatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.android.material.textfield.TextInputLayout

/*
 * The pieces AnalyticsEvent's SDK branches name (kinds 6, 9-13, 17, 23-28) where the library has no
 * public class of that role: written from what each branch calls. These branches run only inside
 * the SDKs' own copies of these runnables; the app itself posts kinds 1, 3 and 18.
 */

/** An ad network's bidding-signal collection: the collected signals, or the error that stopped it. */
class SignalsResult {
    @JvmField val signals: HashMap<String, Any?> = HashMap()
    @JvmField var error: String? = null
}

/** Told of collected bidding signals (as a JSON string), or of the failure. */
interface SignalsListener {
    fun onSignalsCollected(signals: String)
    fun onSignalsCollectionFailed(error: String)
}

/** An SDK's holder of a callback run with the current activity. */
interface ActivityCallbackHolder {
    val callback: ActivityCallback
}

interface ActivityCallback {
    fun onActivity(activity: Activity)
}

/**
 * A text field's end-icon delegate, reached through its TextInputLayout: the delegates and their
 * text watchers are package-private in Material, so only the public end-icon calls are made (no
 * watcher is reachable: textWatcher is null and removing it changes nothing).
 */
class EndIconHandle(private val layout: TextInputLayout?) {
    val textWatcher: TextWatcher? = null
    var popupShowing: Boolean = false

    fun setIconVisible(visible: Boolean) {
        layout?.setEndIconVisible(visible)
    }

    /** The dropdown arrow follows the popup: the nearest public call is the end icon's checked state. */
    fun updateIcon(showing: Boolean) {
        layout?.setEndIconActivated(showing)
    }
}

/** Coroutine exceptions outside a job go to the context's handler (kotlinx.coroutines' own path). */
object CoroutineErrors {
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun handle(context: kotlin.coroutines.CoroutineContext, error: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, error)
}

/** Play Billing's timed-out result, as the client's timeout tasks report it. */
object BillingResults {
    @JvmField
    val timedOut: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
        .setDebugMessage("Timeout communicating with service.")
        .build()
}

/** A billing log entry (reason, operation, result) as the client hands it to its logger. */
object BillingLogs {
    fun create(reason: Int, operation: Int, result: BillingResult): Triple<Int, Int, BillingResult> =
        Triple(reason, operation, result)
}

/** App Center's HTTP error check (HttpUtils.isRecoverableError). */
object HttpErrors {
    fun isRecoverable(error: Throwable) = com.microsoft.appcenter.http.HttpUtils.isRecoverableError(error)
}

// The types the SDK branches cast to, without type arguments: App Center's channel group state
// (package-private in DefaultChannel), a suspended continuation resumed with Unit, and RxJava 2's
// observers, upstream holders, drain observers and unicast subjects of any element type.
typealias ChannelGroupState = Any
typealias UnitContinuation = kotlinx.coroutines.CancellableContinuation<Unit>
typealias AnyObserver = io.reactivex.Observer<Any?>
typealias AnyUpstreamSource = io.reactivex.internal.fuseable.HasUpstreamObservableSource<Any?>
typealias AnyQueueDrainObserver = io.reactivex.internal.observers.QueueDrainObserver<Any?, Any?, Any?>
typealias AnySubject = io.reactivex.subjects.UnicastSubject<Any?>
