package mobi.elmerio.selvolix.billing.google

import android.app.Activity
import app.core.ShopUtils
import com.android.billingclient.api.ProductDetails
import mobi.elmerio.selvolix.listener.BillingListener

/**
 * The billing test screen's entry to Play Billing: the app's BillingDataSource (its skus, product
 * details and billing flow), with one listener per screen that hears what happens.
 */
object BillingManager {
    private val listeners = HashMap<Activity, BillingListener>()

    /** Whether the test screen asked for its next purchase to be consumed. */
    var consumeEnable = false
        private set

    private val source get() = ShopUtils.billingDataSource

    fun setListener(activity: Activity, listener: BillingListener) {
        listeners[activity] = listener
    }

    fun removeListener(activity: Activity) {
        listeners.remove(activity)
    }

    /** Asks for product details and owned purchases again, then tells the screen's listener. */
    fun init(activity: Activity) {
        source.refresh()
        source.refreshPurchases()
        listeners[activity]?.onInitialized(source.adsDisabledRemote)
    }

    fun release() {
        listeners.clear()
    }

    fun getInAppSkus(): List<String> = source.inAppSkus

    fun getSubsSkus(): List<String> = source.subscriptionSkus

    fun setConsumeEnable(enable: Boolean) {
        consumeEnable = enable
    }

    fun launchPurchase(activity: Activity, sku: String) {
        listeners[activity]?.onMessage("launch purchase: $sku")
        source.launchBillingFlow(activity, sku)
    }

    fun purchaseSub(activity: Activity, sku: String) {
        listeners[activity]?.onMessage("launch subscription: $sku")
        source.launchBillingFlow(activity, sku)
    }

    /** The subscriptions whose details the billing service has given; null when it is not connected. */
    @Suppress("UNUSED_PARAMETER")
    fun querySubs(activity: Activity): List<ProductDetails>? {
        if (!source.adsDisabledRemote) return null
        return source.subscriptionSkus.mapNotNull { source.productDetailsLiveMap[it]?.value as ProductDetails? }
    }
}
