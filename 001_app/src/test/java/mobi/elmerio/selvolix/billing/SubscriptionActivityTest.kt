/*
 * Drives the subscription page built from ScreenUtils.createSubscriptionIntent and reads the
 * outcome from the activity's result code and CoinViewModel's process-wide VIP flag.
 * NAME_ASCENDING runs subscribeClickEnds… before subscribeClickWith…, so the unpaid case sees VIP
 * still off before the grant turns it on for the rest of the process. The test server is started
 * once for the class. The billing store is reset after each test.
 */
package mobi.elmerio.selvolix.billing

import android.app.Activity
import android.view.View
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingStore
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/**
 * The subscription page as ScreenUtils.openSubscription starts it: it names the plan's price; billing unpaid, a
 * subscribe click buys nothing; once the billing service grants the subscription, the click makes the user VIP (the
 * VIP state is process-wide, so the unpaid case runs first).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SubscriptionActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @After fun emptyStore() = StandInBillingStore.reset()

    @Test
    fun subscribeClickEndsUnpaidAndVipStaysOff() {
        val intent = ScreenUtils.createSubscriptionIntent().putExtra("intent_extra_from", "Mainpage")
        val page = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        // The page names the plan's price and period.
        assertTrue(page.findViewById<android.widget.TextView>(R.id.message).text.contains("$19.99/year"))
        page.findViewById<View>(R.id.subscription).performClick()
        // Five seconds of looper time let the billing callbacks finish before the checks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertFalse(CoinViewModel.getInstance().isVipActive)
        // A purchase that ends unpaid leaves the page open rather than closing it.
        assertFalse(page.isFinishing)

        page.findViewById<View>(R.id.close).performClick()
        assertTrue(page.isFinishing)
        // Closing without buying returns RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertFalse(CoinViewModel.getInstance().isVipActive)
    }

    @Test
    fun subscribeClickWithTheSubscriptionGrantedMakesTheUserVip() {
        val sku = "avatoona.vip.premium.year.20dollar.3days"
        // The plan is offered as a "subs" product with the same id the grant below carries, so the
        // next purchase flow returns that purchase.
        StandInBillingStore.addProduct("""{"productId":"$sku","type":"subs"}""")
        StandInBillingStore.grantOnNextFlow(Purchase("""{"productId":"$sku","purchaseToken":"token-vip","orderId":"GPA.1","acknowledged":false}""", ""))
        val intent = ScreenUtils.createSubscriptionIntent().putExtra("intent_extra_from", "Mainpage")
        val page = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        // The page must buy this exact sku, or the product and grant added above would not match
        // its flow.
        assertEquals(sku, page.sku)

        page.findViewById<View>(R.id.subscription).performClick()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(CoinViewModel.getInstance().isVipActive)
        // A granted subscription closes out with RESULT_OK as well as turning VIP on.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
