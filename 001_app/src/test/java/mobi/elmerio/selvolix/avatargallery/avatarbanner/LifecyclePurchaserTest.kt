/*
 * Checks that the avatar banner's purchaser reports success only when the billing store both sells
 * the product and grants a purchase for it. A bare Fragment in a Robolectric FragmentActivity
 * plays the banner. LifecyclePurchaser binds to it and records each (package id, status) pair.
 * Purchases are requested by posting an Event to the shared PurchaseViewModel, then idling the
 * main looper.
 */
package mobi.elmerio.selvolix.avatargallery.avatarbanner

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The avatar banner's purchase (LifecyclePurchaser): it goes to the billing service and is paid only when the store sells and grants it. */
@RunWith(RobolectricTestRunner::class)
class LifecyclePurchaserTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Clears the products and grants added in a test so they do not carry into the next one.
     */
    @After fun emptyStore() = StandInBillingStore.reset()

    @Test
    fun anAvatarIsPaidOnlyWhenTheBillingServiceGrantsIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = Fragment()
        host.supportFragmentManager.beginTransaction().add(banner, "AvatarBanner").commitNow()
        // Lets the commit's pending main-thread work run before the purchaser binds to the
        // fragment.
        ShadowLooper.idleMainLooper()
        val results = ArrayList<Pair<String, Int>>()
        // Results are kept in callback order, which the final assertion relies on.
        LifecyclePurchaser.with(banner).onPurchaseResult { packageId, status, _ -> results.add(packageId to status) }.bindPurchaseViewModel()
        fun buy(uuid: String) {
            // The event carries only the uuid under KEY_UUID. The expected results show the
            // product id is "avatar_" plus the uuid, so "a2" becomes "avatar_a2".
            PurchaseViewModel.getInstance().purchaseViewModel.purchaseRequested.value = Event(bundleOf(KEY_UUID to uuid))
            // Two seconds of looper time let each purchase report before the next starts.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }

        // No product is added for a1, so the store does not sell it.
        buy("a1")
        StandInBillingStore.addProduct("""{"productId":"avatar_a2","type":"inapp"}""")
        buy("a2")
        StandInBillingStore.addProduct("""{"productId":"avatar_a3","type":"inapp"}""")
        // The grant is queued for the next purchase flow, so only a3 ends paid.
        StandInBillingStore.grantOnNextFlow(Purchase("""{"productId":"avatar_a3","purchaseToken":"token-a3","acknowledged":false}""", ""))
        buy("a3")

        // Not sold, sold but unpaid (the flow is unavailable), granted by this test.
        assertEquals(listOf("avatar_a1" to RESULT_FAILED, "avatar_a2" to RESULT_FAILED, "avatar_a3" to RESULT_SUCCESS), results)
    }
}
