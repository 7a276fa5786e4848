/*
 * Adds GetMoreCoinsFragment to a CoinCenterActivity with a coin need 300 above the current
 * balance. It checks that the title shows the shortfall and that a video click with no ad fill
 * shows a tip, restores the video item and pays nothing.
 */
package app.coin2

import android.os.Bundle
import android.view.View
import app.coin.price.PurchaseStore
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The get-more-coins popup as the shopping cart adds it (diamond mode): a video with no fill pays nothing and tells the user. */
@RunWith(RobolectricTestRunner::class)
class GetMoreCoinsFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun shortfallShownAndVideoWithNoFillPaysNothing() {
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val before = PurchaseStore.getStarCount()
        // A need of before + 300 makes the shortfall exactly 300, which the title must contain.
        val dialog = GetMoreCoinsFragment().apply { arguments = Bundle().apply { putInt("coin_key", before + 300); putString("origin_key", "CreateAvatar") } }
        host.supportFragmentManager.beginTransaction().add(0, dialog, "GetMoreCoinsFragment").commit()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.binding.titleText.text.toString(), dialog.binding.titleText.text.contains("300"))

        dialog.binding.videoPopItem.root.performClick()
        // Idling the main looper for 11 seconds runs the tasks delayed within that span, which
        // must include the end of the video wait.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)

        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        // After the failed wait, the video item's left layout is visible again.
        assertEquals(View.VISIBLE, dialog.binding.videoPopItem.leftLayout.visibility)
        assertEquals(before, PurchaseStore.getStarCount())
    }
}
