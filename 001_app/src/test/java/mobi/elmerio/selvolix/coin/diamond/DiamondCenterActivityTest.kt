package mobi.elmerio.selvolix.coin.diamond

import android.content.Intent
import app.coin.price.DiamondCounter
import app.coin.price.PurchaseStore
import app.exchange.ExchangeConfirmDialog
import app.exchange.PermissionResult
import app.exchange.Tier
import app.prefs.PreferenceUtils
import app.util.getTierRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The diamond center (HomeFragment.openStore): exchanging diamonds for coins through the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class DiamondCenterActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun exchangingDiamondsForCoinsChangesBothBalances() {
        val (cost, coins) = getTierRange(PermissionResult(Tier.TIER_2)).let { (it.first as Int) to (it.second as Int) }
        PreferenceUtils.putInt(cost + 10, "Profile", "DIAMOND_COUNT")
        val screen = Robolectric.buildActivity(DiamondCenterActivity::class.java, Intent()).setup().get()
        val before = PurchaseStore.getStarCount()

        screen.binding.coinsItem1.root.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val confirm = screen.supportFragmentManager.findFragmentByTag("ExchangeConfirmFragment") as ExchangeConfirmDialog?
        assertNotNull("no confirm dialog; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), confirm)
        confirm!!.requireView().findViewById<android.view.View>(mobi.elmerio.selvolix.R.id.divider_a).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(10, DiamondCounter.getDiamondCount())
        assertEquals(before + coins, PurchaseStore.getStarCount())
    }
}
