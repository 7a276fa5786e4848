/*
 * Runs one of many small deferred actions, picked by an integer kind: kinds 0 to 28 plus a default
 * branch. Each branch casts target and argument to the types that kind expects, so a mismatched
 * kind and object fail with ClassCastException when run. The actions cover an image view update, a
 * thread-factory wrapped run, App Center channel shutdown and failed-batch handling, signals
 * callbacks, saving an analytics event to a local database and triggering upload, RxJava observer
 * steps, coroutine resumption, Material text-field watcher cleanup, and Play Billing timeout
 * replies. The private extensions after the class map the names used in run onto public or bridged
 * library calls.
 */
package app.task

import android.app.Activity
import android.content.ContentValues
import android.graphics.drawable.Drawable
import android.os.StrictMode
import android.util.Log
import android.widget.AutoCompleteTextView
import android.widget.EditText
import app.sync.Database as EventDatabase
import app.sync.EventRequest as EventPayload
import app.analytics.EventUploader
import app.analytics.UploadReason
import app.analytics.format.DateFormats
import com.android.billingclient.api.BillingClient as BillingConnection
import com.android.billingclient.api.BillingResult as BillingOutcome
import com.android.billingclient.api.ProductDetailsResponseListener as ProductDetailsListener
import com.android.billingclient.api.SkuDetailsResponseListener as SkuDetailsListener
import com.android.billingclient.api.AcknowledgePurchaseResponseListener as AcknowledgeCallback
import com.android.billingclient.api.PurchasesResponseListener as PurchasesQueryCallback
import com.android.billingclient.api.PurchaseHistoryResponseListener as SkuQueryCallback
import app.task.ChannelGroupState as GroupState
import com.microsoft.appcenter.channel.Channel as LogChannel
import com.microsoft.appcenter.channel.Channel.Listener as ChannelListener
import com.microsoft.appcenter.ingestion.models.Log as LogEntry
import app.config.DebugFlags
import java.lang.Thread as ErrorRelay
import app.task.CoroutineErrors as ExceptionHandling
import app.task.UnitContinuation as PendingContinuation
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.CoroutineDispatcher as BoundedDispatcher
import app.holder.ObjectTriple
import com.microsoft.appcenter.http.ServiceCallback as HttpTask
import app.task.AnyObserver as DelayObserver
import app.task.AnyObserver as ForwardingObserver
import app.task.AnyQueueDrainObserver as QueueDrainObserver
import io.reactivex.internal.operators.observable.RxObservableAccess.subjectWork as QueuedItem
import app.task.AnyUpstreamSource as SourceTask
import app.task.AnySubject as SubjectHandle
import com.google.android.material.textfield.TextInputLayout as DelegateHolder
import android.text.TextWatcher as DelegateWatcher
import app.task.EndIconHandle as DropdownDelegate
import app.task.EndIconHandle as EditTextDelegate
import app.task.EndIconHandle as InputDelegate
import app.util.AppLog
import com.microsoft.appcenter.CancellationException as ChannelShutdownException
import coroutine.context.EmptyContext
import app.util.EnumOrdinals
import java.lang.Thread.UncaughtExceptionHandler as ErrorReporter
import com.microsoft.appcenter.AbstractAppCenterService as ImageLoaderHolder
import com.microsoft.appcenter.AppCenterAccess
import com.microsoft.appcenter.channel.GroupStateAccess
import io.reactivex.internal.observers.QueueDrainAccess
import io.reactivex.internal.operators.observable.RxObservableAccess
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.thread.NamedThreadFactory
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.microsoft.appcenter.analytics.Analytics
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Date
import java.util.UUID
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.Semaphore

/**
 * Runnable that performs one of several small posted tasks, selected by [kind].
 */
class AnalyticsEvent(kind: Int, target: Any?, argument: Any?) : Runnable {

    /**
     * The boolean is ignored. Note the argument order: argument comes first and kind comes last,
     * unlike the primary constructor.
     */
    constructor(argument: Any?, z: Boolean, target: Any?, kind: Int) : this(kind, target, argument)

    /** An experiment-toggle log (ExperimentToggleTask of that tag and mode), run as kind 3. */
    constructor(tag: String, mode: Int) : this(3, { app.issue.IssueBridge.runOrQueue(app.experiments.ExperimentToggleTask(tag, mode)) }, null)

    /**
     * kind and target never change after construction. argument is a var because kind 17 replaces
     * it with the next task to run.
     */
    private val kind: Int
    private val target: Any?
    private var argument: Any?

    init {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Kinds 0 to 28 have their own branch. Any other value, negative ones included, falls to the
     * future-timeout branch at the end.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                (this.target as ImageViewTouchBase).j(this.argument as Drawable)
            }

            1 -> {
                val namedThreadFactory = this.target as NamedThreadFactory
                // When the factory's daemon flag is set, this thread gets a StrictMode policy that
                // kills the process on any network access. The policy is installed before the
                // wrapped task runs.
                if (namedThreadFactory.daemon) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    )
                }
                // Anything the task throws is handed to the factory's policy instead of escaping
                // and ending the thread.
                try {
                    (this.argument as Runnable).run()
                } catch (error: Throwable) {
                    namedThreadFactory.policy.handle(error)
                }
            }

            2 -> {
                // pause with deleteLogs false maps to shutdown(). The semaphore is released last,
                // so a thread waiting on it resumes only after shutdown has returned.
                val channel = (this.target as ImageLoaderHolder).channel
                channel.pause(ChannelShutdownException(), false)
                AppLog.debug("AppCenter", "Channel completed shutdown.")
                (this.argument as Semaphore).release()
            }

            // Kind 3 comes from the (tag, mode) constructor. The lambda queues or runs an
            // ExperimentToggleTask through IssueBridge.
            3 -> {
                (this.target as Function0<*>).invoke()
            }

            4 -> {
                // Only the first slot of the triple is used, as the listener added to the
                // Analytics channel.
                val analytics = this.target as Analytics
                val channel = analytics.b
                val holder = this.argument as ObjectTriple
                channel.listeners.add(holder.first as ChannelListener)
            }

            5 -> {
                // Assigning through the g extension calls onActivityResumed with the activity
                // while the reference still holds it. Nothing is stored, and reading g always
                // gives null.
                val reference = WeakReference(this.argument as Activity)
                (this.target as Analytics).g = reference
            }

            6 -> {
                // Three outcomes. A non-empty map is reported as its JSON text, so {a=1} becomes
                // {"a":1}. An empty map with no error reports an empty string as success. An empty
                // map with an error string reports failure.
                val result = this.target as SignalsResult
                val signals = result.signals as HashMap<*, *>
                val listener = this.argument as SignalsListener
                if (signals.size > 0) {
                    listener.onSignalsCollected(JSONObject(signals).toString())
                } else {
                    val error = result.error as String?
                    if (error == null) {
                        listener.onSignalsCollected("")
                    } else {
                        listener.onSignalsCollectionFailed(error)
                    }
                }
            }

            7 -> {
                // The triple carries the channel, its group state and the failed batch id.
                val holder = this.target as ObjectTriple
                val channel = holder.first as LogChannel
                val group = holder.second as GroupState
                val groupName = group.name
                val batches = group.pendingBatches
                val batchId = holder.third as String
                // The batch is removed by id first. If it is already gone, nothing happens, so a
                // second failure report for the same id is a no-op.
                val logs = batches.remove(batchId) as List<*>?
                if (logs != null) {
                    val message = "Sending logs groupName=" + groupName + " id=" + batchId + " failed"
                    val error = this.argument as Exception
                    AppLog.error("AppCenter", message, error)
                    val recoverable = HttpErrors.isRecoverable(error)
                    // On a recoverable error, the batch's logs are counted back as pending: 5
                    // pending plus a 3-log batch gives 8. On any other error, each log is reported
                    // to the group listener instead.
                    if (recoverable) {
                        group.pendingLogCount = logs.size + group.pendingLogCount
                    } else {
                        val listener = group.listener
                        if (listener != null) {
                            for (log in logs) {
                                listener.onFailure(log as LogEntry, error)
                            }
                        }
                    }
                    // deleteLogs is the negation of recoverable. Recoverable errors end in
                    // shutdown(), and others in setEnabled(false), per the pause extension below.
                    channel.pause(error, !recoverable)
                }
            }

            // The target is the rejection itself, delivered to the HTTP callback as a failed call.
            8 -> {
                (this.argument as HttpTask).onCallFailed(this.target as RejectedExecutionException)
            }

            9 -> {
                val holder = this.target as DelegateHolder
                // Each read of holder.delegate builds a new EndIconHandle around the layout. The
                // watcher is removed before the icon is made visible.
                val watcher = (holder.delegate as EditTextDelegate).textWatcher
                (this.argument as EditText).removeTextChangedListener(watcher)
                (holder.delegate as EditTextDelegate).setIconVisible(true)
            }

            10 -> {
                // The popup state is read once and used both for the icon and for the stored flag,
                // so the two always agree.
                val popupShowing = (this.argument as AutoCompleteTextView).isPopupShowing
                val watcher = this.target as DelegateWatcher
                (watcher.owner as DropdownDelegate).updateIcon(popupShowing)
                (watcher.owner as DropdownDelegate).popupShowing = popupShowing
            }

            11 -> {
                // Kinds 11 and 12 only detach the layout handle's watcher, from a dropdown field
                // and a plain EditText respectively.
                val watcher = ((this.target as DelegateHolder).delegate as DropdownDelegate).textWatcher
                (this.argument as AutoCompleteTextView).removeTextChangedListener(watcher)
            }

            12 -> {
                val watcher = ((this.target as DelegateHolder).delegate as InputDelegate).textWatcher
                (this.argument as EditText).removeTextChangedListener(watcher)
            }

            13 -> {
                (this.target as ActivityCallbackHolder).callback.onActivity(this.argument as Activity)
            }

            14 -> {
                (this.target as PendingContinuation).resumeOnDispatcher(this.argument as TaskDispatcher)
            }

            15 -> {
                (this.argument as PendingContinuation).resumeOnHandler(this.target as HandlerDispatcher)
            }

            16 -> {
                ((this.target as ErrorRelay).reporter as ErrorReporter).report(this.argument as Throwable)
            }

            17 -> {
                // Runs queued tasks, yielding back to the base dispatcher after 16 in a row when it needs to
                var count = 0
                var dispatcher: BoundedDispatcher
                do {
                    try {
                        (this.argument as Runnable).run()
                    } catch (error: Throwable) {
                        ExceptionHandling.handle(EmptyContext, error)
                    }
                    dispatcher = this.target as BoundedDispatcher
                    // With no further task, run returns without reposting.
                    val next = dispatcher.nextTask() ?: return
                    this.argument = next
                } while (++count < 16 || !dispatcher.base.isDispatchNeeded(dispatcher))
                dispatcher.base.dispatch(dispatcher, this)
            }

            18 -> {
                val payload = this.target as EventPayload?
                val params: Map<*, *> = payload?.params ?: emptyMap<String, Any?>()
                val eventName = this.argument as String
                val eventId = UUID.randomUUID().toString()
                // Each event gets a random UUID and the current time formatted by the shared
                // DateFormats.sdf.
                val eventTime = DateFormats.sdf.format(Date())
                // The debug log builds its own JSON of id, name, time and parameters. The stored
                // row keeps the parameters apart from the other columns.
                if (DebugFlags.enabled) {
                    val builder = StringBuilder("saveLog: ")
                    val json = JSONObject()
                    json.put("event_id", eventId)
                    json.put("event_name", eventName)
                    json.put("event_time", eventTime)
                    for ((key, value) in params) {
                        json.put(key as String, value)
                    }
                    Log.d("SparkleAnalytics", builder.append(json).toString())
                }
                val values = ContentValues()
                values.put("event_id", eventId)
                values.put("event_name", eventName)
                values.put("event_time", eventTime)
                val parameters = JSONObject()
                // Parameter keys must be Strings or the cast fails. For example, {screen=home} is
                // stored as {"screen":"home"} in event_parameter.
                for ((key, value) in params) {
                    parameters.put(key as String, value)
                }
                values.put("event_parameter", parameters.toString())
                EventDatabase.db.insert("event", null, values)
                val stateIndex = EnumOrdinals.ordinal(EventUploader.state)
                // The row is inserted first. Scheduling and flushing happen only when the uploader
                // state's ordinal is 0 or 2, so in other states the event waits in the table.
                if (stateIndex == 0 || stateIndex == 2) {
                    EventUploader.schedule(UploadReason.DEFAULT)
                    EventUploader.flush()
                }
            }

            19 -> {
                val observer = this.target as DelayObserver
                // finally disposes the worker even if the downstream onError throws.
                try {
                    observer.downstream.onError(this.argument as Throwable)
                } finally {
                    observer.worker.dispose()
                }
            }

            20 -> {
                (this.target as DelayObserver).downstream.onNext(this.argument)
            }

            21 -> {
                (this.target as SourceTask).source.subscribe(this.argument as ForwardingObserver)
            }

            22 -> {
                val observer = this.target as QueueDrainObserver
                // The item is queued first. Draining runs only if enter() wins the
                // work-in-progress counter; otherwise the thread already draining picks the item
                // up.
                val item = QueuedItem(this.argument as SubjectHandle, false)
                observer.queue.offer(item)
                if (observer.enterWorkLoop()) {
                    observer.drainLoop()
                }
            }

            23 -> {
                val client = this.argument as BillingConnection
                // Kinds 23 to 26 and 28 log the shared timed-out result with the client, then
                // answer the waiting callback with that result. The data differs by kind: a null
                // list for 23 and 25, zzai.zzk() for 24, a new empty list for 26, and none for 28.
                val result = BillingResults.timedOut
                client.logBillingResult(BillingLogs.create(24, 8, result))
                (this.target as SkuDetailsListener).onSkuDetailsResponse(result, null)
            }

            24 -> {
                val client = this.argument as BillingConnection
                val result = BillingResults.timedOut
                client.logBillingResult(BillingLogs.create(24, 9, result))
                val details = zzai.zzk()
                (this.target as ProductDetailsListener).onProductDetails(result, details)
            }

            25 -> {
                val client = this.argument as BillingConnection
                val result = BillingResults.timedOut
                client.logBillingResult(BillingLogs.create(24, 11, result))
                (this.target as SkuQueryCallback).onResult(result, null)
            }

            26 -> {
                val client = this.argument as BillingConnection
                val result = BillingResults.timedOut
                client.logBillingResult(BillingLogs.create(24, 7, result))
                val purchases = ArrayList<Any>()
                (this.target as PurchasesQueryCallback).onResult(result, purchases)
            }

            27 -> {
                val client = this.argument as BillingConnection
                // Kind 27 carries a ready result in target instead of the timed-out one and passes
                // it to the client's purchases listener with no purchases. A missing listener only
                // logs.
                val result = this.target as BillingOutcome
                if (client.broadcastManager.purchasesListener != null) {
                    client.broadcastManager.purchasesListener.onPurchasesUpdated(result, null)
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }

            28 -> {
                val client = this.argument as BillingConnection
                val result = BillingResults.timedOut
                client.logBillingResult(BillingLogs.create(24, 3, result))
                (this.target as AcknowledgeCallback).onResult(result)
            }

            else -> {
                val future = this.argument as Future<*>
                // A future that is already done or cancelled is left alone and onTimeout does not
                // run. Otherwise it is cancelled with interruption and the optional onTimeout
                // runs.
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!")
                    val onTimeout = this.target as Runnable?
                    if (onTimeout != null) {
                        onTimeout.run()
                    }
                }
            }
        }
    }
}

// Kind 0 is ImageViewTouchBase's deferred image set; its four-argument form is internal, the
// nearest public call sets the drawable.
private fun ImageViewTouchBase.j(drawable: Drawable) = setImageDrawable(drawable)

// Glide's thread factory (GlideExecutor.DefaultThreadFactory) keeps preventNetworkOperations in
// daemon and its UncaughtThrowableStrategy in policy; the two lines above read them by those names.

// App Center (kinds 2, 4, 5, 7): a service's shared channel (protected, through AppCenterAccess);
// the channel's private suspend(deleteLogs, error) has no public form: the nearest public calls are
// setEnabled(false) when logs are to be deleted and shutdown() otherwise.
private val ImageLoaderHolder.channel: com.microsoft.appcenter.channel.Channel get() = AppCenterAccess.channel(this)
/**
 * Returns the same bridged channel as the holder accessor, so kinds 2 and 4 reach a service's
 * shared channel the same way.
 */
private val Analytics.b: com.microsoft.appcenter.channel.Channel get() = AppCenterAccess.channel(this)
private class ChannelListeners(private val channel: com.microsoft.appcenter.channel.Channel) {
    fun add(listener: ChannelListener) = channel.addListener(listener)
}
private val com.microsoft.appcenter.channel.Channel.listeners get() = ChannelListeners(this)
/**
 * Only deleteLogs picks the call. The error is dropped, so the channel never sees why it stopped.
 */
private fun com.microsoft.appcenter.channel.Channel.pause(@Suppress("UNUSED_PARAMETER") error: Exception, deleteLogs: Boolean) {
    if (deleteLogs) setEnabled(false) else shutdown()
}
// Analytics' current activity is private; the nearest public call is its resume callback.
private var Analytics.g: WeakReference<Activity>?
    get() = null
    set(value) {
        value?.get()?.let { onActivityResumed(it) }
    }
private val GroupState.name: String get() = GroupStateAccess.name(this)
private val GroupState.pendingBatches get() = GroupStateAccess.sendingBatches(this)
/**
 * Reads and writes go straight to the group state through GroupStateAccess. Kind 7 uses this to
 * add a batch's size back.
 */
private var GroupState.pendingLogCount: Int
    get() = GroupStateAccess.pendingLogCount(this)
    set(value) = GroupStateAccess.setPendingLogCount(this, value)
private val GroupState.listener get() = GroupStateAccess.listener(this)

// Material text fields (kinds 9-12), through the field's layout (EndIconHandle).
private val DelegateHolder.delegate: Any get() = EditTextDelegate(this)
private val DelegateWatcher.owner: Any get() = DropdownDelegate(null)

// kotlinx.coroutines (kinds 14, 15, 17): ResumeUndispatchedRunnable's body; LimitedDispatcher is
// internal, so its queue is not reachable: the loop runs the one task it was given.
@OptIn(ExperimentalCoroutinesApi::class)
private fun PendingContinuation.resumeOnDispatcher(dispatcher: TaskDispatcher) =
    with(this) { dispatcher.resumeUndispatched(Unit) }
@OptIn(ExperimentalCoroutinesApi::class)
private fun PendingContinuation.resumeOnHandler(dispatcher: HandlerDispatcher) =
    with(this) { dispatcher.resumeUndispatched(Unit) }
private fun BoundedDispatcher.nextTask(): Runnable? = null
/**
 * base is the dispatcher itself, so kind 17 asks the same dispatcher both whether to dispatch and
 * where to repost.
 */
private val BoundedDispatcher.base: BoundedDispatcher get() = this

// An error handed to the thread's uncaught-exception handler (kind 16).
private val ErrorRelay.reporter: ErrorReporter? get() = uncaughtExceptionHandler
/**
 * The current thread is the one running the task, which is not necessarily the thread whose
 * handler was read.
 */
private fun ErrorReporter.report(error: Throwable) = uncaughtException(ErrorRelay.currentThread(), error)

// RxJava 2 (kinds 19-22): ObservableDelay's observer, ObservableSubscribeOn's upstream and
// ObservableWindowTimed's skipping window, through RxObservableAccess and QueueDrainAccess.
// RxJava's observers take non-null items; the forwarded item is one the delayed observer received.
private class Downstream(private val observer: io.reactivex.Observer<Any>) {
    // A null item throws NullPointerException here, before reaching the RxJava observer.
    fun onNext(item: Any?) = observer.onNext(item!!)
    fun onError(error: Throwable) = observer.onError(error)
}
/**
 * Each access builds a new wrapper around the observer from the bridge. The wrapper holds no state
 * of its own.
 */
private val DelayObserver.downstream get() = Downstream(RxObservableAccess.downstream(this))
private val DelayObserver.worker get() = RxObservableAccess.worker(this)
private val SourceTask.source get() = source()
private val QueueDrainObserver.queue get() = QueueDrainAccess.queue(this)
private fun QueueDrainObserver.enterWorkLoop() = enter()
private fun QueueDrainObserver.drainLoop() = RxObservableAccess.drainLoop(this)

// Play Billing's stand-in (kinds 23-28).
@Suppress("UNCHECKED_CAST")
private fun ProductDetailsListener.onProductDetails(result: BillingOutcome, details: List<*>) =
    onProductDetailsResponse(result, details as List<com.android.billingclient.api.ProductDetails>)
private fun SkuQueryCallback.onResult(result: BillingOutcome, list: List<*>?) = onPurchaseHistoryResponse(result, list)
@Suppress("UNCHECKED_CAST")
private fun PurchasesQueryCallback.onResult(result: BillingOutcome, purchases: List<*>) =
    onQueryPurchasesResponse(result, purchases as List<com.android.billingclient.api.Purchase>)
private fun AcknowledgeCallback.onResult(result: BillingOutcome) = onAcknowledgePurchaseResponse(result)
// The client keeps the purchases listener itself (the library's broadcast manager holds it).
private val BillingConnection.broadcastManager: BillingConnection get() = this
private val BillingConnection.purchasesListener get() = purchasesUpdatedListener
