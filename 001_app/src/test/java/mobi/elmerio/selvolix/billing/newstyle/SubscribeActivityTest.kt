/*
 * Opens the paged subscribe screen, jumps its pager to the last page and finds the
 * SubscribeFragment the fragment manager holds. If the fragment is missing, the assertion message
 * lists the fragments actually held. Nothing is added to the billing store, so a click on the
 * fragment's second layout should leave VIP off and the screen open.
 */
package mobi.elmerio.selvolix.billing.newstyle

import android.content.Intent
import app.coin.price.CoinViewModel
import app.paywall.SubscribeFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The paged subscribe screen: its pager ends on SubscribeFragment; a subscribe click with billing unpaid leaves VIP off. */
@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun lastPageSubscribeClickEndsUnpaid() {
        val page = Robolectric.buildActivity(SubscribeActivity::class.java, Intent().putExtra("intent_extra_from", "Mainpage")).setup().get()
        // Passing false jumps without smooth scrolling, so page 3 is current at once.
        page.viewPager.setCurrentItem(3, false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val subscribe = page.supportFragmentManager.fragments.filterIsInstance<SubscribeFragment>().firstOrNull()
        assertNotNull("pager shows " + page.supportFragmentManager.fragments, subscribe)

        subscribe!!.binding.secondLayout.performClick()
        // Two seconds of looper time let the purchase attempt finish before the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertFalse(CoinViewModel.getInstance().isVipActive)
        assertFalse(page.isFinishing)
    }
}
