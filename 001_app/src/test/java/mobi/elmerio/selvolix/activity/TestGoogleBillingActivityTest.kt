/*
 * Robolectric test of the billing test screen, run after the class-wide setup starts
 * AppServerStandIn and points the app at it. It builds the screen, reads its log for the init line
 * and clicks the subscription button. It then runs the main looper so the click's work reaches the
 * log, and checks that the VIP flag stays off.
 */
package mobi.elmerio.selvolix.activity

import android.view.View
import android.widget.TextView
import app.coin.price.CoinViewModel
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The billing test screen: its log tells the unpaid billing service's answers; a subscribe buys nothing. */
@RunWith(RobolectricTestRunner::class)
class TestGoogleBillingActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun logShowsTheBillingAnswersAndSubscribeStaysUnpaid() {
        val screen = Robolectric.buildActivity(TestGoogleBillingActivity::class.java).setup().get()
        val log = screen.findViewById<TextView>(R.id.tv_log)
        assertTrue(log.text.toString(), log.text.contains("Billing init"))
        screen.findViewById<View>(R.id.btn_billing_subs).performClick()
        // Runs the main-looper tasks that fall due within two seconds of looper time, before the
        // log is read again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(log.text.toString(), log.text.contains("launch subscription"))
        assertFalse(CoinViewModel.getInstance().isVipActive)
    }
}
