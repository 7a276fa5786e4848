/*
 * Runs one of four jobs picked by taskKind, casting first and second to the types that job needs;
 * a mismatched pair throws ClassCastException. Kind 0 returns the background bitmap, either from a
 * cache file or by rendering a drawable resource at screen size, saving it and recording the ids
 * and names. Kind 1 queues a message intent, starts this package's messaging service and returns a
 * status code. Kinds 2 and 3 return CompositionLoader results, from an asset or from a JSON
 * stream.
 */
package selvolix.decoration

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.fragment.app.FragmentActivity
import animation.CompositionLoader
import app.avatar.render.AvatarUtils
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.core.ActivityUtils
import app.decoration2.DecorationStyleExtras
import app.selrodex.GlideRequestManager
import app.prefs.PreferenceUtils
import app.avatar4.ScreenUtils
import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.S1_2
import com.bumptech.glide.Priority
import com.google.firebase.messaging.o_2
import com.google.firebase.messaging.x_2
import com.bumptech.glide.load.DecodeFormat as DecodeMode
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.Callable
import com.bumptech.glide.request.RequestOptions as CacheSignature
import com.bumptech.glide.manager.RequestManagerRetriever

// Glide's shrunk names here: h is RequestManagerRetriever.get(activity), withFormat is format.
private fun RequestManagerRetriever.h(activity: FragmentActivity) = get(activity)
private fun CacheSignature.withFormat(format: DecodeMode) = format(format)
// The builder's loadResource is load(resource id); withDefaults is the shrunk W(), dontAnimate.
private fun app.selrodex.GlideRequestBuilder<*>.loadResource(resId: Int) = load(resId as Int?)
private fun app.selrodex.GlideRequestBuilder<*>.withDefaults() = dontAnimate()
// LottieAnimationView.o is its private cacheComposition flag (no public getter), read by reflection.
private val LottieAnimationView.o: Boolean
    get() = LottieAnimationView::class.java.getDeclaredField("cacheComposition").apply { isAccessible = true }.getBoolean(this)

class MediaLoadTask(
    /** 0 = decoration fetch, 1 = push message, 2 = lottie, 3 = input stream */
    val taskKind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any?> {

    // Wraps a stream as kind 3 with a null second value, which reaches fromJsonStream as its
    // second argument.
    constructor(src: ByteArrayInputStream) : this(3, src, null)

    override fun call(): Any? {
        when (taskKind) {
            0 -> {
                val act   = first  as FragmentActivity
                val extra = second as DecorationStyleExtras

                val cachePath = ActivityUtils.getDecorationCachePath()
                // A path accepted by S1_2.w is returned straight away, before the per-pair cache
                // file is checked.
                if (S1_2.w(cachePath)) {
                    return ActivityUtils.loadBitmap(act, cachePath)
                }

                // The default decoration name becomes an empty string in the cache key only; the
                // preferences below still store the original name.
                val bgUrl   = extra.decorationName.let {
                    if ("selvolix_default_common_0.png" == it) "" else it
                }
                val iconUrl = extra.backgroundName
                val outPath = AvatarUtils.getBgCacheFilePath(iconUrl, bgUrl)

                // The rendered file is keyed by both names, so a repeat of the same pair is loaded
                // from disk instead of being rendered again.
                if (File(outPath).exists()) {
                    return ActivityUtils.loadBitmap(act, outPath)
                }

                val resId = extra.backgroundDrawableRes
                var bitmap: Bitmap? = null
                // The drawable is loaded at screen width and height. Any exception leaves bitmap
                // null, and the job then returns null without saving or storing anything.
                try {
                    bitmap = (com.bumptech.glide.Glide.get(act).requestManagerRetriever
                        .h(act) as GlideRequestManager)
                        .asBitmapRequest()
                        .loadResource(resId)
                        .withDefaults()
                        .withSignature(Priority.IMMEDIATE)
                        .applyRequestOptions(CacheSignature().withFormat(DecodeMode.PREFER_ARGB_8888))
                        .submit(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                        .get() as Bitmap?
                } catch (_: Exception) {}

                bitmap ?: return null

                // The PNG written here is the file the exists check above finds on the next call
                // with the same names.
                AvatarUtils.saveBitmapPng(bitmap, File(outPath), 100)
                CoinViewModel.getInstance()
                // Ids go to PurchaseStore as strings and names go to the decoration_sp
                // preferences; backgroundUrl receives backgroundName.
                PurchaseStore.put("selvolixBackground", extra.backgroundId.toString())
                CoinViewModel.getInstance()
                PurchaseStore.put("selvolixDecoration", extra.decorationId.toString())
                PreferenceUtils.putString("decoration_sp", "backgroundUrl", iconUrl)
                PreferenceUtils.putString("decoration_sp", "decorationUrl", extra.decorationName)
                return bitmap
            }

            1 -> {
                // The intent is queued on the client's deque first. A MESSAGING_EVENT intent
                // limited to this package is then built to start the service.
                val context = first  as Context
                val intent  = second as Intent
                val client  = o_2.d()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (client.f_3 as ArrayDeque<Intent>).offer(intent)
                val target = Intent("com.google.firebase.MESSAGING_EVENT")
                target.setPackage(context.packageName)

                // The service class is resolved under the client's lock and kept in client.b, so
                // later calls reuse the name without asking PackageManager again.
                synchronized(client) {
                    if (client.b != null) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Restricting intent to a specific service: ${client.b}")
                        }
                        target.setClassName(context.packageName, client.b as String)
                    } else {
                        val resolved = context.packageManager.resolveService(target, 0)
                        // If no service resolves, or the one found belongs to another package, no
                        // class name is set and the intent goes out with only the package
                        // restriction.
                        if (resolved?.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement")
                        } else if (context.packageName == resolved.serviceInfo.packageName &&
                                   resolved.serviceInfo.name != null) {
                            // A leading dot means a name relative to the package: in package
                            // com.example, .Svc becomes com.example.Svc.
                            client.b = if (resolved.serviceInfo.name.startsWith("."))
                                context.packageName + resolved.serviceInfo.name
                            else resolved.serviceInfo.name
                            if (Log.isLoggable("FirebaseMessaging", 3)) {
                                Log.d("FirebaseMessaging", "Restricting intent to a specific service: ${client.b}")
                            }
                            target.setClassName(context.packageName, client.b as String)
                        } else {
                            val svcInfo = resolved.serviceInfo
                            Log.e("FirebaseMessaging",
                                  "Error resolving target intent service, skipping classname enforcement. Resolved service was: ${svcInfo.packageName}/${svcInfo.name}")
                        }
                    }
                }

                try {
                    // Return codes are -1 when the start call returns non-null, 404 when it
                    // returns null, 401 on SecurityException and 402 on IllegalStateException. A
                    // false from client.g falls back to startService.
                    val result = if (client.g(context)) {
                        x_2.b(context, target)
                    } else {
                        val started = context.startService(target)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                        started
                    }
                    return if (result == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        404
                    } else -1
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    return 401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    return 402
                }
            }

            2 -> {
                // Kind 2 reads the view's cacheComposition flag: when it is set, "asset_" plus the
                // tag is passed as the third argument, otherwise null is passed.
                val lottieView = first  as LottieAnimationView
                val tag        = second as String?
                return if (lottieView.o) {
                    CompositionLoader.fromAsset(
                        lottieView.context,
                        tag,
                        "asset_" + tag
                    )
                } else {
                    CompositionLoader.fromAsset(lottieView.context, tag, null)
                }
            }

            else -> {
                // Kind 3, and any other unknown kind, reads first as an InputStream.
                return CompositionLoader.fromJsonStream(first as InputStream, second as String?)
            }
        }
    }
}
