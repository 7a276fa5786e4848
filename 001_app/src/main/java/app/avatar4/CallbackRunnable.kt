/*
 * A general-purpose Runnable that stores up to three objects and a boolean, then acts by kind when
 * run. Kind 0 decodes an avatar image region, posts it to an ImageView on the main thread and
 * notifies an optional listener. Kinds 1 to 8 pass the stored objects to ad library callback
 * helpers. Each typed constructor fixes the kind and puts its arguments in the slots that the
 * matching branch of run reads, so the slot order differs between constructors.
 */
package app.avatar4

import android.widget.ImageView
import app.ads.util.MainThreadUtils
import app.dispatch4.DispatchRunnable
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.t7_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ironsource.sdk.controller.v_2
import java.io.IOException

internal class CallbackRunnable : Runnable {
    // kind selects which callback run() dispatches to
    private var kind: Int = 0
    /**
     * first, second and third are untyped slots whose meaning depends on kind. run casts them
     * back, so a kind paired with the wrong argument types throws ClassCastException.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var flag: Boolean = false

    constructor(kind: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(service: EventServiceImpl, event: t7_2, property: Map<*, *>?, isPersistentImageEnabled: Boolean) {
        this.kind = 7
        this.first = service
        this.second = event
        this.third = property
        this.flag = isPersistentImageEnabled
    }

    constructor(controller: v_2.r_2, isPersistentImageEnabled: Boolean, command: String, params: String?) {
        this.kind = 8
        this.second = controller
        this.flag = isPersistentImageEnabled
        this.first = command
        this.third = params
    }

    constructor(adId: String?, forceLoadGif: Boolean, customEventListener: AvatarListener?, imageView: ImageView) {
        this.kind = 0
        this.first = adId
        this.flag = forceLoadGif
        this.second = customEventListener
        this.third = imageView
    }

    /**
     * Fits kinds 5 and 6, which read the listener from second and the ad unit id from first.
     */
    constructor(isPersistentImageEnabled: Boolean, listener: Any?, adUnitId: String?, error: MaxError, kind: Int) {
        this.kind = kind
        this.flag = isPersistentImageEnabled
        this.second = listener
        this.first = adUnitId
        this.third = error
    }

    override fun run() {
        val persistentImageEnabled = flag
        val second = this.second
        val third = this.third
        val first = this.first

        when (kind) {
            0 -> {
                val adId = first as String?
                val customEventListener = second as AvatarListener?
                val imageView = third as ImageView
                try {
                    // The ad id must not be null. Decoding runs on the calling thread; only the
                    // view update and the listener call are posted to the main thread.
                    val bitmap = PortraitLoader.decodeAvatarRegion(adId!!, persistentImageEnabled)
                    if (bitmap != null) {
                        MainThreadUtils.runOnMainThread(ImageRunnable(imageView, bitmap, 0))
                    }
                    // The listener is told even when the bitmap is null: DispatchRunnable passes
                    // that null on.
                    customEventListener?.run { MainThreadUtils.runOnMainThread(DispatchRunnable(7, this, bitmap)) }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // On an IOException the listener, if there is one, gets null through
                    // ListenerRunnable, and the view is left unchanged.
                    customEventListener?.run { MainThreadUtils.runOnMainThread(ListenerRunnable(this, 0)) }
                }
            }
            1 -> com.applovin.impl.bc.S(persistentImageEnabled, first as MaxAdExpirationListener, second as MaxAd, third as com.applovin.mediation.MaxAd)
            2 -> {
                val listener = first as MaxAdListener
                com.applovin.impl.bc.J(persistentImageEnabled, listener, second as MaxAd, third as MaxReward)
            }
            3 -> com.applovin.impl.bc.O(persistentImageEnabled, first as MaxNativeAdListener, second as MaxNativeAdView, third as MaxAd)
            4 -> com.applovin.impl.bc.E(persistentImageEnabled, first as MaxAdListener, second as MaxAd, third as MaxError)
            // Kinds 5 and 6 take the listener from second and the id from first, unlike kinds 1 to
            // 4.
            5 -> com.applovin.impl.bc.u(persistentImageEnabled, second as MaxAdListener, first as String?, third as MaxError)
            6 -> {
                val listener = second as MaxNativeAdListener
                com.applovin.impl.bc.o(persistentImageEnabled, listener, first as String?, third as MaxError)
            }
            7 -> EventServiceImpl.a(first as EventServiceImpl, second as t7_2, third as Map<*, *>?, persistentImageEnabled)
            else -> {
                // Kind 8 and any unlisted kind end up here, with the command in first and the
                // params in third.
                val controller = second as v_2.r_2
                v_2.r_2.c(controller, persistentImageEnabled, first as String?, (third as String?))
            }
        }
    }
}
