/*
 * Adds InsufficientCoinDialog to a CoinCenterActivity with RxJava's computation scheduler replaced
 * by a TestScheduler, then clicks its watch-video entry. The preparing text must show, and an
 * 11-second advance must end the wait with the tip shown, the watch-video text back and the coin
 * balance unchanged.
 */
package app.coin2

import android.os.Bundle
import android.view.View
import app.coin.price.PurchaseStore
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The coins-short dialog as the shopping cart adds it: with no ad fill the video wait ends with a tip and no coins. */
@RunWith(RobolectricTestRunner::class)
class InsufficientCoinDialogTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Puts back the default computation scheduler, so the TestScheduler doesn't stay in place for
     * later tests in the process.
     */
    @After fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun watchVideoWithNoFillTellsTheUserAndPaysNothing() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val before = PurchaseStore.getStarCount()
        val dialog = InsufficientCoinDialog().apply {
            // A need of before + 500 leaves the user short whatever the current balance is.
            arguments = Bundle().apply { putInt("coin_key", before + 500); putString("origin_key", "CreateAvatarClothes") }
        }
        host.supportFragmentManager.beginTransaction().add(0, dialog, "CoinInsufficientFragment").commit()
        ShadowLooper.idleMainLooper()

        dialog.vl_share_watch_video.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, dialog.tv_preparing.visibility)
        // Eleven seconds on the test clock must pass the ad wait. The looper is idled next so the
        // results posted to the main thread run.
        clock.advanceTimeBy(11, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, dialog.tv_preparing.visibility)
        assertEquals(View.VISIBLE, dialog.tv_watch_video.visibility)
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        // With no fill, the balance must equal what it was before the click.
        assertEquals(before, PurchaseStore.getStarCount())
    }
}
