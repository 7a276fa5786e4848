/*
 * Robolectric test of SubsNoAdsDialogFragment hosted in a CoinCenterActivity. It counts
 * InterstitialAds.adGate emissions through an observer tied to the host's lifecycle, first after
 * an unpaid buy and then after close.
 */
package app.ads3

import app.coin.price.CoinViewModel
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The no-ads offer as the banner's close button shows it: buying with billing unpaid keeps ads; closing lets the held ad go on. */
@RunWith(RobolectricTestRunner::class)
class SubsNoAdsDialogFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun unpaidBuyKeepsAdsAndCloseReleasesTheGate() {
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val offer = SubsNoAdsDialogFragment()
        offer.showDialogFragment(host.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        // Counts every adGate value delivered to the observer while the host is active.
        var gateOpened = 0
        InterstitialAds.adGate.observe(host) { gateOpened++ }

        offer.binding.tvPriceOff.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // With billing unpaid, hasDiamondsLive stays false. The !! fails the test if the value was
        // never set.
        assertFalse(CoinViewModel.getInstance().hasDiamondsLive.value!!)
        // The offer stays open after the failed buy.
        assertTrue(offer.isAdded)

        offer.binding.ivClose.performClick()
        ShadowLooper.idleMainLooper()
        // Closing produces exactly one adGate emission.
        assertEquals(1, gateOpened)
        // Once closed, nothing is left under the "SubsNoAds" tag.
        assertNull(host.supportFragmentManager.findFragmentByTag("SubsNoAds"))
    }
}
