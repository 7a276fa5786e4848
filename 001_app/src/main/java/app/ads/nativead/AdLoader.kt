/*
 * One open class stands in for many callback, factory and mapper interfaces. The constructor's
 * kind picks what construct, toString and createLoader return, and most other members are no-ops,
 * identity returns or plain bitmap creation. The companion's bindNativeAd decides whether a native
 * ad is shown in a container. When the coin and ad gates pass, it reports the placement's
 * readiness, then either shows the ad or hides the container and asks for a refresh.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import proto.ProtoEnumValue as ProtoEnum
import app.ads4.AdConfigProvider
import app.ads.nativead.NativeAdInitAdViewObserver
import app.avatar4.ScreenUtils
import app.avatar9.ClothesQueryHelper
import app.bridge.TipsBinding
import app.bridge.Container
import app.bridge.ArrayContainer
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.data.BitmapPool
import app.functional2.LifecycleListener
import app.functional2.ValueMapper
import app.functional2.ValueConsumer
import app.selrodex.GlideRequestManager
import app.utils.TextFilterUtils
import network.upload.UploadCallback
import app.core.DailySignInCallback
import R.LifecycleListenerRegistry
import R.FragmentCallbacks
import manager.ManagerCallback
import callback.EventCallback
import app.core.WorkRemovedDialogFragment
import feature.FeatureBinder
import com.google.gson.internal.ObjectConstructor
import java.security.KeyStore
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap

/** Numbers arrive boxed; a null one has no constant. */
private fun ProtoEnum.Companion.forNumber(value: Int?): ProtoEnum? = value?.let { ProtoEnum.forNumber(it) }

// One shared implementation; kind selects the behavior of the switching members.
open class AdLoader(val kind: Int) : BitmapPool, UploadCallback, DailySignInCallback, ManagerCallback, EventCallback, ObjectConstructor<Any>, FeatureBinder, WorkRemovedDialogFragment, LifecycleListener, ValueMapper, ValueConsumer<Any?>, TipsBinding {

    /**
     * arg is ignored, and only kind is kept.
     */
    constructor(arg: Any?, kind: Int) : this(kind)

    // This variant always uses kind 26.
    constructor(name: String?, value: Double) : this(26)

    /** The name the coin and diamond dialogs call bindNativeAd by. */
    fun loadNativeAd(lifecycleOwner: LifecycleOwner, adsContainer: FrameLayout, drataZaName: String) =
        bindNativeAd(this, lifecycleOwner, adsContainer, drataZaName)

    companion object {
        // If either gate fails, the container is only hidden. Otherwise it is shown or hidden by
        // readiness, and a new lifecycle observer is added on every such call, so repeated calls
        // on one owner add several observers.
        fun bindNativeAd(helper: AdLoader, lifecycleOwner: LifecycleOwner, adsContainer: FrameLayout, drataZaName: String) {
            if (CoinViewModel.getInstance().canBuyWithDiamonds() && ScreenUtils.canShowAds()) {
                val adConfig = AdConfigProvider.nativeAdPlacement
                val adsEnabled = app.ads2.AdManager.enabled
                val isReady = app.ads2.AdManager.isAdReady(adConfig.placement)
                // Only these two names log an extra chance event. Every name, including these two,
                // reaches reportDrataZa with the readiness flag.
                if (drataZaName == "App_Privario_PoseFace_Native") {
                    TextFilterUtils.logEvent("ad_chance_privario_poseface_native")
                }else if (drataZaName == "App_Privario_PoseFace_Insufficient_Native") {
                    TextFilterUtils.logEvent("ad_chance_privario_poseface_insufficient_native")
                }
                AppUtils.reportDrataZa(drataZaName, isReady)
                if (isReady) {
                    adsContainer.setVisibility(View.VISIBLE)
                    AdManager.showAdInto(lifecycleOwner, drataZaName, adsContainer, 0, 24)
                } else {
                    adsContainer.setVisibility(View.GONE)
                    // When nothing is ready, a refresh is requested, so a later call for the same
                    // placement may find an ad ready.
                    AdManager.refreshNative()
                }
                lifecycleOwner.lifecycle.addObserver(NativeAdInitAdViewObserver())
            }else {
                adsContainer.setVisibility(View.GONE)
            }
        }

        // The varargs are spread into the logger, so the arguments arrive as separate values, not
        // as one array.
        fun logEvent(s: String, vararg ss: String) {
            app.dispatch3.AnalyticsLogger.logEvent(s, *ss)
        }
    }

    /**
     * Each call allocates a new bitmap. Nothing is pooled or reused.
     */
    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun apply(o: Any?): Any? {
        return o
    }

    /**
     * After this call the bitmap's pixels are freed, and drawing it fails.
     */
    override fun b(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun c(o: Any?) {
    }

    /** The value consumer's call; it does what [c] does. */
    override fun accept(value: Any?) = c(value)

    /**
     * Each call returns a new, empty container.
     */
    override fun call(): Container {
        return ArrayContainer(16)
    }

    override fun convert(o: Any?): ProtoEnum {
        // A boxed number goes to the null-safe extension at the top of the file. A null input, or
        // a number with no constant, gives UNRECOGNIZED, while a non-Int input throws
        // ClassCastException.
        val o1 = ProtoEnum.forNumber(o as Int?)
        return if (o1 == null) ProtoEnum.UNRECOGNIZED else o1
    }

    /**
     * The same array is returned, not a copy, and l does the same.
     */
    override fun d(c: ClothesQueryHelper, index: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray {
        return bs
    }

    override fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun f(): String {
        return "None"
    }

    override fun g(value: Int) {
    }

    override fun h() {
    }

    override fun j() {
    }

    override fun l(c: ClothesQueryHelper, index: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray {
        return bs
    }

    override fun m(pool: BitmapPool, bitmap: Bitmap) {
    }

    override fun n(c: ClothesQueryHelper, s: String, context: Context) {
    }

    /**
     * code and msg are ignored, and every failure logs the same timeout event.
     */
    override fun onError(code: Int, msg: String?) {
        app.dispatch3.AnalyticsLogger.logEvent("App_NetworkError_TimeOut", "From", "PictureUpload")
    }

    override fun onSuccess(s: String) {
    }

    /**
     * With kind 17 the result is a sorted concurrent map, whose keys must be mutually Comparable.
     * Kind 18 gives an insertion-ordered map, and any other kind, for example 26, gives an
     * insertion-ordered set.
     */
    override fun construct(): Any {
        return when (kind) {
            17 -> ConcurrentSkipListMap<Any, Any>()
            18 -> LinkedHashMap<Any, Any>()
            else -> LinkedHashSet<Any>()
        }
    }

    /**
     * Both coordinates are ignored, and the scale is always 1.
     */
    fun defaultScale(x: Float, y: Float): Float {
        return 1f
    }

    override fun run() {
    }

    /**
     * Only kinds 23 and 24 get a fixed name. Other kinds use the default class-and-hash string.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> "EmptyAction"
            24 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    fun createLoader(
        glide: com.bumptech.glide.Glide,
        registry: com.bumptech.glide.manager.Lifecycle,
        callbacks: FragmentCallbacks,
        context: Context
    ): com.bumptech.glide.RequestManager {
        // Kind 12 builds Glide's own RequestManager, and every other kind builds the app's
        // subclass with the same arguments.
        return when (kind) {
            12 -> com.bumptech.glide.RequestManager(glide, registry, callbacks, context)
            else -> GlideRequestManager(glide, registry, callbacks, context)
        }
    }
}
