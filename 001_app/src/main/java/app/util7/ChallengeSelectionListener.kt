/*
 * Bundles many unrelated callbacks into one class: the constructor stores one object in target,
 * and each method casts target to the type it needs, so a method is only usable on an instance
 * built with the matching target and type code. The Bundle-backed methods read notification
 * parameters through getParam, with getBoolean, getInteger, getJsonArray and getLocalizedString
 * layered on top. Other methods build image loaders, pool MessageBuilder objects in an ArrayDeque,
 * forward crash reports, cache loaded ads, react to face recognition results and reuse one Toast.
 * Static helpers hold shared instances, the toast singleton among them.
 */
package app.util7

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.microsoft.appcenter.crashes.Crashes
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.MissingFormatArgumentException
import encoder.ImageDecoder2
import encoder.EncodeOptions
import protolite.LiteBuilder
import protolite.LiteMessage
import protolite.BaseList
import protolite.StoreListUtil
import stores.StoreBuilderHolder
import app.di.BaseApplication
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import message.MessageBuilder
import loader.ImageLoaderPool
import loader.LoadRequest
import loader.ContentLoaderFactory
import loader.PoolLoader
import loader.ResourceUriLoader
import loader.AppConfigManager
import app.jobs.ExecutorSession
import app.jobs.DispatchTask
import glide.loader.StreamUrlLoader
import ads.AdListener
import ads.AdRequest2
import app.view2.ErrorListener
import adcache.AdCache
import app.rewardedads.NativeAd
import handler.HandlerCallbackFactory
import callbacks.StreamCallback
import app.challenge.LoadingCoverHider
import app.challenge.ChallengeListFragment
import banner.BannerAd
import R.FragmentCallbacks
import fragment.ShareState
import challenge.photo.ResourceHandler
import logs.LogEntry
import tasks.CallbackRunnable
import app.dispatch2.DispatchingAdapter
import zoom.PhotoZoomController
import app.ads.proto.StoreBuilder
import app.ads.proto.StoreMessage
import completion.CompletionListener
import sato.ResourceLoader
import sato.ClothesKey
import app.functional2.ValueMapper
import app.functional2.LifecycleListener
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity
import app.core.ItemActionListener
import app.popup.AdCallback
import app.popup.PopupUtils

/**
 * Shared callback holder; what [target] holds and which members apply depend on [type].
 */
class ChallengeSelectionListener(@JvmField var target: Any?, @JvmField val type: Int) :
    AppConfigManager,
    ImageDecoder2,
    ErrorListener,
    AdListener,
    ResourceHandler,
    StreamCallback,
    ShareState,
    ValueMapper,
    LifecycleListener,
    AdCallback,
    OnApplyWindowInsetsListener, loading.LoadListener {

    /** As a crash listener the target is the Crashes service. */
    override val crashes: Any? get() = target

    /** As a work list's load listener (type 13): the first loaded image hides the loading cover. */
    override fun onLoaded() = launchCoroutine()

    /**
     * Returns whether the target activity is finishing.
     */
    override fun shouldShow(): Boolean {
        return (target as FacialRecognizeActivity).isFinishing
    }

    override fun apply(o: Any): Any {
        // Class.cast returns o unchanged when it is an instance of the target class and throws
        // ClassCastException otherwise; a null target fails at the non-null assertion first.
        return (target as Class<*>?)!!.cast(o)
    }

    /**
     * Takes and at once releases the target's monitor, so the caller waits until any thread that
     * holds that lock has left its synchronized block.
     */
    fun syncBarrier() {
        synchronized(target!!) {
            return
        }
    }

    fun runSafely(task: DispatchTask, action: Runnable) {
        val session = target as ExecutorSession
        // Holding the session's lock keeps the isActive check and the dispatch together; an
        // inactive session drops the task silently.
        synchronized(session) {
            if (session.isActive()) {
                val wrapped = DispatchTask(1, session, task, action)
                // On the worker thread the task runs directly, otherwise the wrapper is posted
                if (Thread.currentThread() === session.workerThread) {
                    task.run()
                } else {
                    session.handler.post(wrapped)
                }
            }
        }
    }

    /**
     * Pairs the exception with this listener in an ItemActionListener, then wraps it with the log
     * context in a DispatchTask with code 6 for the Crashes target; reportCrash and onReportSent
     * differ only in the callback they wrap.
     */
    override fun onError(ctx: LogEntry?, e1: Exception) {
        val crashHandler = ItemActionListener(this, e1)
        val task = DispatchTask(6, this, ctx, crashHandler)
        (target as Crashes).m(task)
    }

    override fun reportCrash(ctx: LogEntry?) {
        val callback = CallbackRunnable(this, 15)
        val task = DispatchTask(6, this, ctx, callback)
        (target as Crashes).m(task)
    }

    override fun onReportSent(ctx: LogEntry?) {
        val callback = DispatchingAdapter(this, 16)
        val task = DispatchTask(6, this, ctx, callback)
        (target as Crashes).m(task)
    }

    override fun onFailure(statusCode: Int, message: String?, isTimeout: Boolean) {
        // The first argument is the status code and the third is false here, while onSuccess
        // passes true.
        mobi.elmerio.selvolix.camera.FaceRecognitionEvents.result(statusCode, message, false, false)
        val activity = target as FacialRecognizeActivity?
        val falseActivity = activity!!
        // Brings the info layout back and hides the loading layout so the screen can be used again
        // after the failure.
        falseActivity.infoLayout.visibility = View.VISIBLE
        falseActivity.loadingLayout.visibility = View.GONE
        // A timeout also logs an analytics event and shows a different popup than other failures.
        if (isTimeout) {
            app.dispatch3.AnalyticsLogger.logEvent("App_NetworkError_TimeOut", "From", "FaceRecognition")
            PopupUtils.showPopup(falseActivity, 2131231493, 2131886880, 2131886492)
        } else {
            PopupUtils.showPopup(falseActivity, 2131231236, 2131886335, 2131886334)
        }
        val cameraController = falseActivity.cameraPreview
        // Stopping and then restarting the preview restarts the camera feed for a new capture; the
        // step is skipped when no camera is open.
        if (cameraController.camera != null) {
            cameraController.camera.stopPreview()
            cameraController.camera.startPreview()
        }
        falseActivity.resetCapture()
    }

    fun onCancel() {}

    override fun onSuccess() {
        // Reports success through the same event call that onFailure uses, then returns the
        // activity's stored result code and closes it.
        mobi.elmerio.selvolix.camera.FaceRecognitionEvents.result(-1000, "", true, false)
        val activity = target as FacialRecognizeActivity
        activity.setResult(activity.resultCode)
        activity.finish()
    }

    override fun writeStream(o: Any, file: File, options: EncodeOptions): Boolean {
        val data = o as InputStream
        val byteArrayPool = target as ByteArrayPool?
        var result = false
        // Borrows a 64 KB buffer from the pool; the finally block returns it even when writing
        // fails.
        val buffer = byteArrayPool!!.get(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var len: Int
            // Copies in chunks until read returns -1; with a 150000-byte stream that is writes of
            // 65536, 65536 and 18928 bytes.
            while (data.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            os.close()
            // Becomes true only when every byte was copied and the close succeeded; an IOException
            // leaves it false and is logged only at debug level.
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                // The second close after a successful one is harmless, and a failure here is
                // ignored because the result is already settled.
                os?.close()
            } catch (e: IOException) {
                // Do nothing.
            }
            byteArrayPool.put(buffer)
        }
        return result
    }

    fun addAllStores(holder: StoreBuilderHolder?, values: Iterable<String>) {
        val builder: LiteBuilder = target as StoreBuilder
        // copyOnWrite must run first so the change lands on the builder's own message instance.
        builder.copyOnWrite()
        val message = builder.instance as StoreMessage
        val stores = message.stores
        // An immutable stores list is swapped for a mutable copy before addAll appends to it.
        if (!(stores as BaseList).isMutable) {
            message.stores = LiteMessage.mutableCopy(stores)
        }
        StoreListUtil.addAll(values, message.stores)
    }

    fun onReady() {}

    fun getBoolean(key: String): Boolean {
        val value = getParam(key)
        // True for "1" or any casing of "true"; "yes", "0" or a missing key give false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getInteger(key: String): Int? {
        val value = getParam(key)
        // A missing or empty value gives null before any parse is tried; a non-numeric value such
        // as "abc" is logged and also gives null.
        if (TextUtils.isEmpty(value)) {
            return null
        }
        return try {
            Integer.parseInt(value)
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int")
            null
        }
    }

    fun getJsonArray(key: String): JSONArray? {
        val value = getParam(key)
        // A value that is not a valid JSON array, for example "{}", is logged and treated like an
        // absent key.
        if (TextUtils.isEmpty(value)) {
            return null
        }
        return try {
            JSONArray(value)
        } catch (e: JSONException) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default")
            null
        }
    }

    /**
     * Resolves a text value in order: the plain value under key, then a string resource named by
     * key + "_loc_key", formatted with the strings in key + "_loc_args" when that array is
     * present.
     */
    fun getLocalizedString(packageName: String?, resources: Resources, key: String): String? {
        var locString = getParam(key)
        if (!TextUtils.isEmpty(locString)) {
            return locString
        }
        val locKey = getParam(key + "_loc_key")
        return if (TextUtils.isEmpty(locKey)) {
            null
        } else {
            // getIdentifier returns 0 when no string resource of that name exists in packageName,
            // which ends the lookup with null.
            val id = resources.getIdentifier(locKey, "string", packageName)
            if (id == 0) {
                Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
                return null
            }
            val jsonArray = getJsonArray(key + "_loc_args")
            var args: Array<String?>? = null
            if (jsonArray != null) {
                // Each array entry becomes a format argument through optString, so ["a", 5] gives
                // "a" and "5".
                args = arrayOfNulls(jsonArray.length())
                for (i in args.indices) {
                    args[i] = jsonArray.optString(i)
                }
            }
            locString = if (args == null) {
                resources.getString(id)
            } else {
                try {
                    // A format string that needs more arguments than the array supplies throws
                    // MissingFormatArgumentException, which is logged and turned into null.
                    resources.getString(id, *args)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        "NotificationParams",
                        "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.",
                        e
                    )
                    null
                }
            }
            locString
        }
    }

    /**
     * Serves as the Runnable form of the listener by telling the target CompletionListener it is
     * done.
     */
    override fun run() {
        (target as CompletionListener?)!!.onComplete()
    }

    fun getSynchronizedSet(): Set<*> {
        // The view is created under the set's lock, but it stays backed by the set, so later reads
        // see later changes and are not locked.
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(target as HashSet<*>)
        }
    }

    fun getStoresList(): StoreBuilderHolder {
        // Returns a read-only view of the current stores list, so callers cannot add to it without
        // going through the builder.
        val list = Collections.unmodifiableList(((target as StoreBuilder).instance as StoreMessage).stores)
        return StoreBuilderHolder(list)
    }

    override fun toString(): String {
        return when (type) {
            // Type 15 instances hold fragment callbacks and show them in the text.
            15 -> super.toString() + "{fragment=" + (target as FragmentCallbacks?) + "}"
            else -> super.toString()
        }
    }

    override fun onAdLoaded() {
        when (type) {
            // Type 11 caches the payload as a NativeAd under the request key; every other type
            // caches it as a BannerAd.
            11 -> {
                val ad = target as DispatchTask
                val request = ad.request as AdRequest2
                (ad.host as AdCache).ads.put(request.key, ad.payload as NativeAd)
            }
            else -> {
                val ad = target as DispatchTask
                val request = ad.request as AdRequest2
                (ad.host as AdCache).ads.put(request.key, ad.payload as BannerAd)
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val collapsingToolbarLayout = target as CollapsingToolbarLayout
        var newInsets: WindowInsetsCompat? = null
        // Insets are kept only when the layout fits system windows; otherwise the stored value
        // becomes null.
        if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
            newInsets = insets
        }
        // Check to see if the inset has changed
        if (!ObjectsCompat.equals(collapsingToolbarLayout.A, newInsets)) {
            collapsingToolbarLayout.A = newInsets
            collapsingToolbarLayout.requestLayout()
        }

        return insets.c()
    }

    /**
     * 普通字串
     *
     * @param key 键值
     * @return 根據key得到String型參數
     */
    fun getParam(key: String): String? {
        // Reads keys from the Bundle target; for a "gcm.n." key missing from the bundle, the same
        // key with "gcm.notification." is tried as well.
        val bundle: BaseBundle = target as Bundle
        var bundleKey = key
        // Example: "gcm.n.title" absent but "gcm.notification.title" present returns the latter's
        // string; if both are absent the original key is read and gives null.
        return if (!bundle.containsKey(bundleKey) && bundleKey.startsWith("gcm.n.")) {
            var googleNotificationKey =
                if (!bundleKey.startsWith("gcm.n.")) bundleKey
                else bundleKey.replace("gcm.n.", "gcm.notification.")
            if (!bundle.containsKey(googleNotificationKey)) {
                googleNotificationKey = bundleKey
            }
            bundle.getString(googleNotificationKey)
        } else {
            bundle.getString(bundleKey)
        }
    }

    fun obtainMessageBuilder(): MessageBuilder {
        var builder: MessageBuilder?
        synchronized(target as ArrayDeque<*>) {
            // poll returns null on an empty deque, and a fresh MessageBuilder is made in that
            // case.
            builder = (target as ArrayDeque<*>).poll() as MessageBuilder?
        }
        return builder ?: MessageBuilder()
    }

    @Suppress("UNCHECKED_CAST")
    fun recycleMessageBuilder(builder: MessageBuilder) {
        synchronized(target as ArrayDeque<*>) {
            // Keep at most 10 builders for reuse
            if ((target as ArrayDeque<*>).size < 10) {
                (target as ArrayDeque<MessageBuilder>).offer(builder)
            }
            return
        }
    }

    fun onProgress(taskData: DispatchTask, current: Long, total: Long) {
        // A zero or negative total, or a current value past the total, is ignored to avoid
        // division by zero or a value over 100.
        if (total <= 0 || current > total) {
            return
        }
        // Example: 50 of 200 bytes gives 25.0 percent, which is stored for the target key and then
        // sent to each listener registered for it.
        val progress = current * 100f / total
        ResourceLoader.progressMap[target as ClothesKey] = progress
        for (listener in ResourceLoader.getListeners(target as ClothesKey)) {
            listener.onProgress(target as ClothesKey, progress)
        }
    }

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val controller = target as PhotoZoomController
        // Zooming in is allowed only below the maximum scale, while zooming out, with a factor
        // under 1, is always applied.
        if (controller.currentScale() < controller.maxScale || scaleFactor < 1.0f) {
            controller.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            controller.updateMatrix()
        }
    }

    override fun launchCoroutine() {
        val fragment = target as ChallengeListFragment
        // Passes a LoadingCoverHider for the fragment to the fragment's lifecycleScope, tying it
        // to the fragment's lifecycle.
        fragment.lifecycleScope.e(LoadingCoverHider(fragment, null))
    }

    override fun createDecoder(factory: ContentLoaderFactory): LoadRequest {
        // Type 3 builds a loader over the pooled ImageLoaderPool, type 4 wraps the factory's Uri
        // to AssetFileDescriptor loader for resource URIs, and all other types return a
        // StreamUrlLoader over the target adapter.
        when (type) {
            3 -> {
                return PoolLoader(target as ImageLoaderPool?, 1)
            }
            4 -> {
                val modelLoader: LoadRequest =
                    factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                return ResourceUriLoader(target as Resources?, modelLoader)
            }
            else -> {
                return StreamUrlLoader(target as DispatchingAdapter?)
            }
        }
    }

    fun showToastText(text: String?, isLong: Boolean) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return
        }
        try {
            val toast = target as Toast?
            if (toast != null && toast.view != null) {
                (target as Toast).setText(text)
                if (!(target as Toast).view!!.isShown) {
                    (target as Toast).show()
                }
            } else {
                // Otherwise a new toast is made on the application context, long (1) or short (0),
                // and kept in target for reuse by later calls.
                val newToast = Toast.makeText(BaseApplication.instance, text, if (isLong) 1 else 0)
                target = newToast
                newToast.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): ChallengeSelectionListener {
            // Lazily creates the type 17 toast instance with an empty target; the first toast call
            // fills the target.
            if (notificationInstance == null) {
                val listener = ChallengeSelectionListener(17, false)
                listener.target = null
                notificationInstance = listener
            }
            return notificationInstance!!
        }

        @JvmStatic
        fun showResourceToast(resId: Int) {
            val listener = getInstance()
            listener.showToastText(BaseApplication.instance.resources.getString(resId), false)
        }

        @JvmStatic
        fun showToast(text: String?) {
            getInstance().showToastText(text, false)
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Drops the six-character "gcm.n." prefix for log messages, so "gcm.n.body" becomes
            // "body"; other keys stay unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // The flag counts as set when "1" is stored under either the short "gcm.n.e" key or
            // its "gcm.notification.e" form.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        @JvmField
        val defaultInstance = ChallengeSelectionListener(25, false)

        @Volatile
        @JvmField
        var instance: ChallengeSelectionListener? = null

        @JvmField
        var sharedInstance: ChallengeSelectionListener? = null

        @JvmField
        var notificationInstance: ChallengeSelectionListener? = null
    }

    /**
     * Leaves the target null and ignores the flag; callers assign the target later when it is
     * needed.
     */
    constructor(type: Int, flag: Boolean) : this(null, type)

    constructor(tv: String?, languages: List<*>?) : this(languages, 24)

    /**
     * Stores the view group's overlay rather than the view group itself, with type code 10.
     */
    constructor(targetView: ViewGroup) : this(targetView.overlay, 10)

    constructor(type: Int) : this(null, type) {
        when (type) {
            // Each type code gets the target its methods expect: type 2 a deque for builder
            // pooling, 3 an ImageLoaderPool for createDecoder, 8 a DispatchingAdapter for the
            // StreamUrlLoader branch, and any other code a HashSet for getSynchronizedSet.
            2 -> target = ArrayDeque<MessageBuilder>()
            3 -> target = ImageLoaderPool(7)
            8 -> target = DispatchingAdapter(3)
            16 -> {
                target = Any()
                Handler(Looper.getMainLooper(), HandlerCallbackFactory(this, 1))
            }
            else -> target = HashSet<Any>()
        }
    }

    /**
     * Keeps a new Bundle built from the given one, so adding or removing keys in the caller's
     * bundle does not change what getParam reads.
     */
    constructor(target: Bundle) : this(Bundle(target), 19)


    fun getFilteredBundle(): Bundle {
        val extras = target as Bundle
        // Keep only keys with the "google.c.a." prefix and "from"
        val filteredMap = Bundle(extras)
        for (key in extras.keySet()) {
            // Example: keys "google.c.a.e", "from" and "title" leave only the first two in the
            // result.
            if (!key.startsWith("google.c.a.") && key != "from") {
                filteredMap.remove(key)
            }
        }
        return filteredMap
    }
}
