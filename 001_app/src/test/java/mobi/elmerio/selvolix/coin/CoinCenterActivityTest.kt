/*
 * Drives the coin center with Robolectric against a server that is started once for the class,
 * building the activity from the intent the title bar uses. With no ad fill it taps the video
 * button, idles the main looper so the screen's posted work, including its toast, runs, then
 * checks the toast text, the unchanged coin balance and that back finishes the activity.
 */
package mobi.elmerio.selvolix.coin

import android.widget.TextView
import app.coin.price.PurchaseStore
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The coin center as the title bar opens it: with no ad fill the video button pays nothing and says so; back closes it. */
@RunWith(RobolectricTestRunner::class)
class CoinCenterActivityTest {
    companion object {
        /**
         * Runs once, before any test, so every activity built afterwards sends its requests to
         * that server.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun watchVideoWithNoFillPaysNothingAndBackCloses() {
        val screen = Robolectric.buildActivity(CoinCenterActivity::class.java, CoinCenterActivity.getCoinLaunchIntent("TitleBar")).setup().get()
        assertEquals(screen.getString(R.string.coin_center), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val before = PurchaseStore.getStarCount()
        screen.findViewById<TextView>(R.id.coin_center_watch_video).performClick()
        // Five seconds of looper time let work posted after the click run before the toast and
        // balance are read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(screen.getString(R.string.reward_ad_not_ready), ShadowToast.getTextOfLatestToast())
        assertEquals(before, PurchaseStore.getStarCount())
        assertFalse(screen.isFinishing)
        // Back is a plain view click here, not a system back press.
        screen.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
