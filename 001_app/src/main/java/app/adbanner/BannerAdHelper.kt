/*
 * Shows or hides a banner ad in an activity, and separately watches network connectivity through a
 * broadcast receiver. Which job an instance can do depends on its constructor. The same fields
 * hold different types in each form, and each method casts them back, so initAdViews needs the
 * activity form while register, unregister and isNetworkConnected need the monitor form. The
 * banner decision needs two things: canBuyWithDiamonds must be true and the remote banner_type2
 * flag must be true. initAdViews makes this decision once, then again on every hasDiamondsLive
 * change. preloadBannerAd checks the same condition and then destroys the fallback banner ad unit.
 */
package app.adbanner

import app.issue.IssueBridge
import source.ConnectivitySource
import monitor.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener
import monitor.ConnectivityReceiver
import mobi.elmerio.selvolix.ad.BannerAdManager
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads4.AdConfigProvider
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.ad.BannerLifecycleObserver
import app.core.TestSolutionUtils
import app.ads.AdManager
import app.ads2.AdsSdk
import app.coin.price.CoinViewModel

class BannerAdHelper : ConnectivityMonitor {
    // The fields hold different objects depending on the constructor used.
    val context: Context
    /**
     * Activity form: the ad unit id string. Monitor form: the connectivity source.
     */
    val connectivitySource: Any?
    val receiver: Any
    val container: Any?
    var connected: Boolean = false

    /**
     * Monitor form: receiver is a ConnectivityReceiver and connectivitySource must be a GlideSupplier
     * of ConnectivityManager, or register and isNetworkConnected fail their casts.
     */
    constructor(
        context: Context,
        connectivitySource: ConnectivitySource?,
        container: ConnectivityListener?
    ) {
        receiver = ConnectivityReceiver(this)
        // register and unregister both use this application context, so a receiver is always
        // removed from the same context it was added to.
        this.context = context.applicationContext
        this.connectivitySource = connectivitySource
        this.container = container
    }

    constructor(
        activity: AppCompatActivity,
        bannerAdContainer: View,
        connected: Boolean,
        unitId: String?,
        handler: Handler
    ) {
        context = activity
        container = bannerAdContainer
        this.connected = connected
        // unitId and handler are stored in the general fields; initAdViews casts them back to
        // String and Handler.
        connectivitySource = unitId
        receiver = handler
    }


    /**
     * Precondition: the activity-form constructor was used, and container is non-null whenever the
     * banner is to be shown, because the !! below throws on null.
     */
    fun initAdViews() {
        val activity = context as AppCompatActivity
        activity.lifecycle.addObserver(BannerLifecycleObserver(this))
        // Example: if canBuyWithDiamonds is false, the flag is never read and the view is set to
        // GONE. If it is true and the flag is false, the result is the same.
        val shouldShowAdView =
            if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                TestSolutionUtils.enabled = true
                val showBannerType2: Boolean =
                    IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false)
                showBannerType2
            } else {
                false
            }
        val bannerView = container as View?
        if (!shouldShowAdView) {
            bannerView?.setVisibility(View.GONE)
        } else {
            val llAdContainer: FrameLayout = bannerView!!.findViewById(R.id.ad_container)
            // An empty ad_container is the only case where a banner is requested, so a repeat call
            // does not load a second banner into a filled slot.
            if (llAdContainer.childCount <= 0) {
                BannerAdManager.showBanner(
                    activity,
                    bannerView,
                    connectivitySource as String,
                    receiver as Handler
                )
            }
        }
        // The emitted value is ignored; each change re-runs the full decision. Observing with the
        // activity ties the observer to that activity's lifecycle.
        CoinViewModel.getInstance().hasDiamondsLive.observe(
            activity,
            FunctionObserver(0) { o: Any? ->
                activity.runOnUiThread {
                    val shouldShowAdView =
                        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                            TestSolutionUtils.enabled = true
                            val showBannerType2 = IssueBridge.getBooleanFromIssue(
                                "issue-84rt01a5d",
                                "banner_type2",
                                false
                            )
                            showBannerType2
                        } else {
                            false
                        }
                    if (!shouldShowAdView) {
                        // Only visibility changes here; a banner already inside ad_container stays
                        // attached.
                        bannerView?.setVisibility(View.GONE)
                    } else {
                        val llAdContainer: FrameLayout =
                            bannerView!!.findViewById(R.id.ad_container)
                        if (llAdContainer.childCount <= 0) {
                            BannerAdManager.showBanner(
                                activity,
                                bannerView,
                                connectivitySource as String,
                                receiver as Handler
                            )
                        }
                    }
                }
            })
    }

    override fun register(): Boolean {
        // Takes a snapshot first, so connected has a value before the first broadcast arrives.
        connected = isNetworkConnected
        return try {
            context.registerReceiver(
                receiver as ConnectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
            true
        } catch (e: SecurityException) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register", e)
            }
            // A SecurityException during registration gives false, and the warning is logged only
            // if the tag is loggable at WARN.
            false
        }
    }

    override fun unregister() {
        // Precondition: register returned true. Android throws if the receiver was never
        // registered.
        context.unregisterReceiver(receiver as ConnectivityReceiver)
    }

    val isNetworkConnected: Boolean
        get() {
            var networkInfo: NetworkInfo? = null
            try {
                val connectivityManager =
                    (connectivitySource as GlideSupplier<ConnectivityManager>).get()
                networkInfo = connectivityManager.activeNetworkInfo
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e)
                }
                // Any RuntimeException while getting the manager or the network info is treated as
                // connected.
                return true
            }
            // With no active network, networkInfo is null and the result is false.
            return networkInfo != null && networkInfo.isConnected
        }

    companion object {
        @JvmStatic
        fun preloadBannerAd() {
            if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                TestSolutionUtils.enabled = true
                val showBannerType2 =
                    IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false)
                if (showBannerType2) {
                    // Runs only when both checks pass. A null config or an unresolved fallback
                    // unit skips destroyAd.
                    val placementName = AdConfigProvider.bannerAdPlacement.placement
                    AdsSdk.config?.resolveFallbackAdUnit(placementName)
                        ?.let { AdManager.destroyAd(it) }
                }
            }
        }
    }
}
