package app.coin2

import android.os.Bundle
import app.coin.price.DiamondCounter
import app.prefs.PreferenceUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingStore
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/**
 * The get-more-diamonds popup as the shopping cart adds it: it shows the shortfall; buying a pack with billing unpaid
 * adds nothing, a pack the billing service grants is credited.
 */
@RunWith(RobolectricTestRunner::class)
class GetMoreDiamondsFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Clears the products and the queued purchase a test added, so the next test starts with
     * unpaid billing.
     */
    @After fun emptyStore() = StandInBillingStore.reset()

    @Test
    fun shortfallShownAndUnpaidPackAddsNoDiamonds() {
        // 30 stored against a need of 80 makes the shortfall 50, which the title must show.
        PreferenceUtils.putInt(30, "Profile", "DIAMOND_COUNT")
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val dialog = GetMoreDiamondsFragment().apply { arguments = Bundle().apply { putInt("DIAMOND_KEY", 80); putString("origin_key", "CreateAvatar") } }
        host.supportFragmentManager.beginTransaction().add(0, dialog, "GetMoreDiamondsFragment").commit()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.binding.titleView.text.toString(), dialog.binding.titleView.text.contains("50"))

        dialog.binding.diamondItem0.root.performClick()
        // Two seconds of main-looper time lets the purchase flow's posted steps finish before the
        // balance is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertEquals(30, DiamondCounter.getDiamondCount())
        // Without a purchase, the dialog is still attached and not being removed.
        assertFalse(dialog.isRemoving)
    }

    @Test
    fun grantedPackIsCredited() {
        // A shortfall of 50 offers the 200-diamond pack first.
        val sku = "avatoona.store200.0.99dollar"
        // The product and the purchase to grant are registered before the dialog opens, so the
        // first pack's flow finds both.
        StandInBillingStore.addProduct("""{"productId":"$sku","type":"inapp"}""")
        StandInBillingStore.grantOnNextFlow(Purchase("""{"productId":"$sku","purchaseToken":"token-200","orderId":"GPA.2","acknowledged":false}""", ""))
        PreferenceUtils.putInt(30, "Profile", "DIAMOND_COUNT")
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val dialog = GetMoreDiamondsFragment().apply { arguments = Bundle().apply { putInt("DIAMOND_KEY", 80); putString("origin_key", "CreateAvatar") } }
        host.supportFragmentManager.beginTransaction().add(0, dialog, "GetMoreDiamondsFragment").commit()
        ShadowLooper.idleMainLooper()

        dialog.binding.diamondItem0.root.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        // The first pack's 200 diamonds plus the 30 stored give 230.
        assertEquals(230, DiamondCounter.getDiamondCount())
    }
}
