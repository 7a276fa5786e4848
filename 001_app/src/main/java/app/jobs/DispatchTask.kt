/*
 * Runnable whose behaviour is picked by kind, using three general slots (target, payload and
 * extra) whose meaning changes per kind. Kinds 0 and 1 run a command only while App Center or one
 * of its services is enabled. Kinds 2 to 5, 7 and 8 attach a callback to a future, and kind 6
 * turns a crash log into a report. Kind 9 replaces an avatar's child views, kind 10 downloads a
 * resource to a file, kinds 11 and 12 deliver failures, and any other kind steps a header fling
 * animation. The kind-specific constructors fill the slots for kinds 9 and 10; the others use the
 * general constructors.
 */
package app.jobs

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior as ScrollingHeaderBehavior
import com.google.android.material.appbar.HeaderBehaviorAccess
import billing.BillingConnection
import billing.logEvent
import app.util3.BillingPurchase
import billing.ClothesViewModel
import callbacks.CallbackTask
import com.google.android.material.appbar.AppBarLayout
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import crashlogs.AttachmentLog
import crashlogs.ErrorLog
import crashlogs.HandledLog
import sato.ClothesKey
import app.io.FileUtils
import app.billing.PurchaseUpdateTask
import listeners.ListenerTask
import sato.ResourceLoader
import app.core.ItemActionListener
import app.util7.ChallengeSelectionListener
import logs.LogEntry
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import mobi.elmerio.selvolix.avatar.view.AvatarView
import network.RpcCallback
import okhttp3.Call
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager as PreferenceStore
import reports.CleanupTask
import runners.CallbackRunner
import app.ads.util.MainThreadUtils
import com.microsoft.appcenter.utils.AppCenterLog as SdkLog
import com.microsoft.appcenter.AbstractAppCenterService as Service
import com.microsoft.appcenter.AppCenterHandler

class DispatchTask : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    @JvmField
    val payload: Any?

    @JvmField
    var extra: Any?

    constructor(kind: Int, target: Any?, payload: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    // Same slots as the first constructor, in another argument order; the flag is not read.
    constructor(kind: Int, payload: Any?, extra: Any?, target: Any?, flag : Boolean) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.target = target
    }

    // загрузка ресурса
    constructor(downloadable: ClothesKey) {
        // target and extra start null, and kind 10 skips the listener and progress calls while
        // they stay null.
        this.kind = 10
        this.payload = downloadable
        this.target = null
        this.extra = null
    }

    constructor(view: AvatarView, container: FrameLayout, onUpdated: () -> Unit) {
        this.kind = 9
        this.payload = container
        this.extra = onUpdated
        // The view is held weakly so a pending task does not keep it alive. payload is the new
        // child and extra is the callback.
        this.target = WeakReference(view)
    }

    override fun run() {
        when(kind) {
            0 -> {
                // Kind 0: target is the service. payload runs when the service is enabled;
                // otherwise extra runs, and with no extra the call is dropped with an error log.
                val service = this.target as Service
                if (service.isInstanceEnabled){
                    val command = this.payload as Runnable
                    command.run()
                }
                else {
                    val disableCmd = this.extra as Runnable?
                    if (disableCmd != null) {
                        disableCmd.run()
                    }
                    else {
                        SdkLog.error("AppCenter", service.serviceName + " service disabled, discarding calls.")
                    }
                }
            }
            1 -> {
                this.target as AppCenterHandler
                // Kind 1 checks the SDK-wide "enabled" preference, which counts as true when never
                // stored. It falls back to extra, or to a warning, the same way as kind 0.
                if (PreferenceStore.getBoolean("enabled", true)) {
                    val command2 = this.payload as Runnable
                    command2.run()
                }
                else {
                    val disableCmd2 = this.extra as Runnable?
                    if (disableCmd2 != null) {
                        disableCmd2.run()
                    }
                    else {
                        SdkLog.warn("AppCenter", "App Center SDK is disabled.")
                    }
                }
            }
            2 -> {
                // Each of these kinds wraps this task in a callback object of a fixed kind. It
                // registers that callback on the future in payload, so the callback runs with the
                // future's result.
                val callback = CallbackTask(this, 11)
                (this.payload as PendingTask).addCallback(callback)
            }
            3 -> {
                val callback = CallbackRunner(this, 10)
                (this.payload as PendingTask).addCallback(callback)
            }
            4 -> {
                val callback = CallbackTask(this, 12)
                (this.payload as ResultSource).addCallback(callback)
            }
            5 -> {
                val callback = CallbackRunner(this, 12)
                (this.payload as ResultSource).addCallback(callback)
            }
            6 -> {
                val asset = this.payload as LogEntry
                // Kind 6: only error logs produce work. Their report is built here and a
                // CleanupTask carrying it runs on the main thread. Attachment and
                // handled-exception logs are ignored, and any other log type is only logged.
                when (asset) {
                    is ErrorLog -> {
                        val report = ((this.target as crashes.CrashesHolder).crashes as Crashes).s(asset)
                        MainThreadUtils.runOnMainThread(CleanupTask(this, report))
                    }
                    is AttachmentLog -> {}
                    is HandledLog -> {}
                    else -> {
                        SdkLog.info("AppCenterCrashes", "A different type of log comes to crashes: ${asset.javaClass.name}")
                    }
                }
            }
            7 -> {
                val listener = ListenerTask(this, 18)
                (this.payload as Operation).addCallback(listener)
            }
            8 -> {
                val loader = ResourceLoader(this, 15)
                (this.payload as Operation).addCallback(loader)
            }
            9 -> {
                // Дочерние вьюхи AvatarView
                val view = (this.target as WeakReference<AvatarView>).get()
                if (view != null) {
                    view.removeAllViews()
                    (this.payload as View?)?.let { view.addView(it) }
                    AvatarView.onChildrenReplaced(view)
                    (extra as (() -> Unit)).invoke()
                }
            }
            10 -> {
                /**
                 * Загрузка ресурса
                 */
                val downloadable = this.payload as ClothesKey
                var connection: HttpURLConnection? = null

                try {
                    try {
                        // The download goes to the key's temp path.
                        val url = URL(downloadable.getRemoteUrl())
                        val fileName = downloadable.getTempPath()
                        val file = File(fileName)

                        // Both timeouts are 20000 ms. Any status other than 200 deletes an
                        // existing temp file and throws, which lands in the IOException handler
                        // below.
                        connection = url.openConnection() as HttpURLConnection
                        connection.setConnectTimeout(20000)
                        connection.setReadTimeout(20000)
                        val responseCode = connection.getResponseCode()
                        if (responseCode != 200) {
                            Analytics.trackEvent(
                                "Dev_Connect_Resource_Failed",
                                mapOf("ResName" to downloadable.getRemoteUrl())
                            )
                            if (file.exists()) {
                                FileUtils.deleteFile(fileName)
                            }
                            throw IOException("responseCode = $responseCode")
                        }
                        var totalSize = -1L
                        try {
                            // getHeaderField gives null when the header is absent, and converting
                            // null throws, so the absent case also ends in the catch.
                            totalSize = connection.getHeaderField("content-length").toLong()
                        } catch (e: Exception) {
                            // no usable content-length: the size stays unknown
                        }
                        val inputStream = connection.inputStream
                        // onDownloaded is called only after copyToFile has returned, so the file
                        // is complete. A failure mid-copy skips the call and goes to the handler.
                        copyToFile(inputStream, fileName, totalSize)
                        (this.target as ItemActionListener?)?.onDownloaded(this)
                    } catch (e2: IOException) {
                        Analytics.trackEvent(
                            "Dev_Download_Resource_Exception",
                            mapOf("ResName" to downloadable.getRemoteUrl())
                        )
                        // Failure is reported only when a ResourceLoader is attached: the download
                        // is forgotten so it can be requested again, and every listener removed
                        // with it hears a finish without success.
                        val resourceLoader = this.target as ItemActionListener?
                        if (resourceLoader != null) {
                            ResourceLoader.finishResource(resourceLoader.subject as ClothesKey, false)
                        }
                    }
                } finally {
                    // The connection is closed on every path, including exceptions other than
                    // IOException, which are not caught here and propagate from run.
                    connection?.disconnect()
                }
            }

            11 -> {
                // Kind 11: the payload's failure function gets the call from extra and the
                // exception from target.
                val rpcCallback = this.payload as RpcCallback
                (rpcCallback.onFailure as (Call, IOException) -> Any?).invoke(this.extra as Call, this.target as IOException)
            }

            12 -> {
                // Kind 12 reports a failed consume. It logs the fixed error result, then passes
                // that result to the listener in extra, together with the purchase token from the
                // consume params in target.
                val billingConnection = this.payload as BillingConnection
                val result = BillingPurchase.errorResult
                billingConnection.logEvent(ClothesViewModel.buildLog(24, 4, result))
                val checkPurchaseTask = this.target as com.android.billingclient.api.ConsumeParams
                val purchaseUpdateTask = this.extra as PurchaseUpdateTask
                purchaseUpdateTask.onResult(result, checkPurchaseTask.c)
            }

            else -> {
                // Any other kind: extra is the header view, target is its behavior and payload is
                // the CoordinatorLayout. A null header or scroller ends the step at once.
                val nestedCallback = this.extra as View?
                if (nestedCallback != null) {
                    val parent = this.target as ScrollingHeaderBehavior<View>
                    val scroller = parent.scroller
                    if (scroller != null) {
                        val bl = scroller.computeScrollOffset()
                        val coordinatorLayout = this.payload as CoordinatorLayout
                        if (bl) {
                            // While the scroller is still running, the header moves to the
                            // scroller's current y and this task is posted for the next animation
                            // frame. This repeats once per frame until the fling ends.
                            parent.setHeaderOffset(coordinatorLayout, nestedCallback, parent.scroller.currY)
                            ViewCompat.postOnAnimation(nestedCallback, this)
                        } else {
                            // When the fling is over, the header must be an AppBarLayout, since it
                            // is cast to one for onFlingFinished.
                            val appBarLayout = nestedCallback as AppBarLayout
                            // AppBarLayout.BaseBehavior is protected: its onFlingFinished snaps the
                            // bar to a child and, with lift on scroll, sets the lifted state.
                            HeaderBehaviorAccess.onFlingFinished(this.target, coordinatorLayout, appBarLayout)
                        }
                    }
                }
            }
        }
    }

    /**
     * функция загрузки ресурса в файл
     */
    @Throws(IOException::class)
    fun copyToFile(stream: InputStream, fileName: String, totalSize: Long) {
        // use closes both streams even when a read or write throws. The exception then reaches
        // run's IOException handler.
        BufferedInputStream(stream).use { `in` ->
            FileOutputStream(fileName).use { out ->
                val data = ByteArray(8192)
                var downloadSize = 0L
                while (true) {
                    val read = `in`.read(data)
                    if (read == -1) {
                        break
                    }
                    out.write(data, 0, read)
                    downloadSize += read.toLong()
                    (extra as ChallengeSelectionListener?)?.onProgress(this, downloadSize, totalSize)
                }
                out.flush()
            }
        }
    }
}

// Material's HeaderBehavior (package-private) under the names the fling task uses.
private val ScrollingHeaderBehavior<View>.scroller get() = HeaderBehaviorAccess.getScroller(this)
private fun ScrollingHeaderBehavior<View>.setHeaderOffset(parent: CoordinatorLayout, header: View, offset: Int) =
    HeaderBehaviorAccess.setHeaderTopBottomOffset(this, parent, header, offset)

// Kind 9: the avatar's new parts are in place, so its load is over (the view stops refreshing).
private fun AvatarView.Companion.onChildrenReplaced(view: AvatarView) = AvatarView.resetRefreshing(view)
// Kinds 2 to 5, 7 and 8: App Center's futures (any result type) take their callbacks through thenAccept.
private typealias PendingTask = com.microsoft.appcenter.utils.async.DefaultAppCenterFuture<Any?>
private typealias ResultSource = com.microsoft.appcenter.utils.async.DefaultAppCenterFuture<Any?>
private typealias Operation = com.microsoft.appcenter.utils.async.DefaultAppCenterFuture<Any?>
private fun <T> com.microsoft.appcenter.utils.async.DefaultAppCenterFuture<T>.addCallback(consumer: com.microsoft.appcenter.utils.async.AppCenterConsumer<T>) = thenAccept(consumer)
// Kind 8: the resource loader's future callback (a CallbackTask of the given kind).
private operator fun ResourceLoader.invoke(task: DispatchTask, kind: Int) = CallbackTask(task, kind)
// Kind 6: Crashes builds the report of an error log (package-private buildErrorReport).
private fun Crashes.s(log: crashlogs.ErrorLog) = com.microsoft.appcenter.crashes.CrashesAccess.buildErrorReport(this, log)
// Kind 12: the consume call's params (their token) and its listener, under the task's names.
private val com.android.billingclient.api.ConsumeParams.c get() = purchaseToken
private fun PurchaseUpdateTask.onResult(result: com.android.billingclient.api.BillingResult, token: String) = onPurchaseConsumed(result, token)
