package app.task

import android.app.Activity
import android.content.ContentValues
import android.graphics.drawable.Drawable
import android.os.StrictMode
import android.util.Log
import android.widget.AutoCompleteTextView
import android.widget.EditText
import app.ads.callback.SignalsListener
import app.ads.lifecycle.ActivityCallbackHolder
import app.ads.signals.SignalsResult
import app.sync.Database as EventDatabase
import app.sync.EventRequest as EventPayload
import app.analytics.EventUploader
import app.analytics.UploadReason
import app.analytics.format.DateFormats
import app.billing.BillingConnection
import app.billing.BillingLogs
import app.billing.BillingOutcome
import app.billing.BillingResults
import app.billing.ProductDetailsListener
import app.billing.SkuDetailsListener
import app.billing.store.AcknowledgeCallback
import app.billing.store.PurchasesQueryCallback
import app.billing.store.SkuQueryCallback
import app.channel.GroupState
import app.channel.LogChannel
import app.channel.listeners.ChannelListener
import app.channel.logs.LogEntry
import app.config.DebugFlags
import app.config.ErrorRelay
import app.coroutine.ExceptionHandling
import app.coroutine.PendingContinuation
import app.coroutine.TaskDispatcher
import app.coroutine.handler.HandlerDispatcher
import app.coroutine.internal.BoundedDispatcher
import app.holder.ObjectTriple
import app.net.HttpErrors
import app.net.HttpTask
import app.rx.DelayObserver
import app.rx.ForwardingObserver
import app.rx.QueueDrainObserver
import app.rx.QueuedItem
import app.rx.SourceTask
import app.rx.subjects.SubjectHandle
import app.textfield.DelegateHolder
import app.textfield.DelegateWatcher
import app.textfield.DropdownDelegate
import app.textfield.EditTextDelegate
import app.textfield.InputDelegate
import app.util.AppLog
import app.util.ChannelShutdownException
import coroutine.context.EmptyContext
import app.util.EnumOrdinals
import app.util.ErrorReporter
import app.util.ImageLoaderHolder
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
     * The Boolean is ignored. This form only reorders arguments into the primary constructor.
     */
    constructor(argument: Any?, z: Boolean, target: Any?, kind: Int) : this(kind, target, argument)

    /** An experiment-toggle log (ExperimentToggleTask of that tag and mode), run as kind 3. */
    constructor(tag: String, mode: Int) : this(3, { app.issue.IssueBridge.runOrQueue(app.experiments.ExperimentToggleTask(tag, mode)) }, null)

    private val kind: Int
    private val target: Any?
    private var argument: Any?

    init {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Each kind casts target and argument to fixed types, and a mismatch throws
     * ClassCastException. argument is mutable only because kind 17 replaces it with the next task.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                (this.target as ImageViewTouchBase).j(this.argument as Drawable)
            }

            1 -> {
                val namedThreadFactory = this.target as NamedThreadFactory
                // The policy is set on the thread running this task, before the wrapped Runnable.
                // When policy is on, any network access inside that Runnable ends the process.
                if (namedThreadFactory.policy) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    )
                }
                // A Throwable from the task goes to the factory's delegate and does not leave
                // run().
                try {
                    (this.argument as Runnable).run()
                } catch (error: Throwable) {
                    namedThreadFactory.delegate.handle(error)
                }
            }

            2 -> {
                val channel = (this.target as ImageLoaderHolder).channel
                // The semaphore is released only after pause returns, so a waiting thread resumes
                // once the channel is paused.
                channel.pause(ChannelShutdownException(), false)
                AppLog.debug("AppCenter", "Channel completed shutdown.")
                (this.argument as Semaphore).release()
            }

            3 -> {
                (this.target as Function0<*>).invoke()
            }

            4 -> {
                val analytics = this.target as Analytics
                val channel = analytics.b
                val holder = this.argument as ObjectTriple
                channel.listeners.add(holder.first as ChannelListener)
            }

            5 -> {
                val reference = WeakReference(this.argument as Activity)
                (this.target as Analytics).g = reference
            }

            6 -> {
                val result = this.target as SignalsResult
                val signals = result.signals as HashMap<*, *>
                val listener = this.argument as SignalsListener
                // Collected signals go out as a JSON object string. With no signals, a null error
                // means success with an empty string; any other error is reported as a failure.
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
                val holder = this.target as ObjectTriple
                val channel = holder.first as LogChannel
                val group = holder.second as GroupState
                val groupName = group.name
                val batches = group.pendingBatches
                val batchId = holder.third as String
                // remove() both fetches and forgets the batch. If it was already gone, nothing is
                // logged or counted a second time.
                val logs = batches.remove(batchId) as List<*>?
                if (logs != null) {
                    val message = "Sending logs groupName=" + groupName + " id=" + batchId + " failed"
                    val error = this.argument as Exception
                    AppLog.error("AppCenter", message, error)
                    val recoverable = HttpErrors.isRecoverable(error)
                    // Recoverable errors add the logs back to the pending count, e.g. 5 failed
                    // logs with 3 pending gives 8. Other errors report each log to the listener as
                    // failed.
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
                    // The second argument is true only for non-recoverable errors.
                    channel.pause(error, !recoverable)
                }
            }

            8 -> {
                (this.argument as HttpTask).onCallFailed(this.target as RejectedExecutionException)
            }

            9 -> {
                val holder = this.target as DelegateHolder
                val watcher = (holder.delegate as EditTextDelegate).textWatcher
                (this.argument as EditText).removeTextChangedListener(watcher)
                (holder.delegate as EditTextDelegate).setIconVisible(true)
            }

            10 -> {
                val popupShowing = (this.argument as AutoCompleteTextView).isPopupShowing
                val watcher = this.target as DelegateWatcher
                (watcher.owner as DropdownDelegate).updateIcon(popupShowing)
                (watcher.owner as DropdownDelegate).popupShowing = popupShowing
            }

            11 -> {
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
                    // When no task is left, the loop ends and this runnable is not dispatched
                    // again.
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
                val eventTime = DateFormats.sdf.format(Date())
                // The debug log builds its own JSON and does not change what is stored.
                if (DebugFlags.enabled) {
                    val builder = StringBuilder("saveLog: ")
                    val json = JSONObject()
                    json.put("event_id", eventId)
                    json.put("event_name", eventName)
                    json.put("event_time", eventTime)
                    // Keys are cast to String, so a key of any other type throws.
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
                for ((key, value) in params) {
                    parameters.put(key as String, value)
                }
                values.put("event_parameter", parameters.toString())
                EventDatabase.db.insert("event", null, values)
                val stateIndex = EnumOrdinals.ordinal(EventUploader.state)
                if (stateIndex == 0 || stateIndex == 2) {
                    EventUploader.schedule(UploadReason.DEFAULT)
                    EventUploader.flush()
                }
            }

            19 -> {
                val observer = this.target as DelayObserver
                // finally disposes the worker even when onError throws.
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
                val item = QueuedItem(this.argument as SubjectHandle, false)
                observer.queue.offer(item)
                // The item is queued in every case, but drainLoop runs only when enterWorkLoop()
                // returns true.
                if (observer.enterWorkLoop()) {
                    observer.drainLoop()
                }
            }

            // Each timeout kind from 23 to 28, except 27, logs timedOut with its own second code,
            // then passes it to the callback with null or empty data.
            23 -> {
                val client = this.argument as BillingConnection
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
                val result = this.target as BillingOutcome
                // Without a purchases listener, the outcome is only logged and not delivered.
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
                // A future that has already finished or been cancelled is left alone, and
                // onTimeout does not run.
                val future = this.argument as Future<*>
                if (!future.isDone && !future.isCancelled) {
                    // cancel(true) interrupts the task if it is running.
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
