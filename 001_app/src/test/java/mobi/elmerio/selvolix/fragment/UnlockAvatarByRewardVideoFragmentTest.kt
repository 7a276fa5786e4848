/*
 * Shows UnlockAvatarByRewardVideoFragment over CoinCenterActivity, taps its free-unlock button
 * with no ad fill, and checks the waiting label, the watch button, the tip popup and the result
 * callback. RxJava's computation scheduler is swapped for a TestScheduler, so the wait is advanced
 * by hand instead of slept. The @After hook undoes that swap for later tests.
 */
package mobi.elmerio.selvolix.fragment

import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import mobi.elmerio.selvolix.R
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

/** Unlocking an avatar by a rewarded video: with no fill the wait ends, the user gets a tip and nothing is unlocked. */
@RunWith(RobolectricTestRunner::class)
class UnlockAvatarByRewardVideoFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Clears the scheduler handler after each test so the TestScheduler does not leak into other
     * tests.
     */
    @After fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun noFillEndsTheWaitWithATipAndNoUnlock() {
        val clock = TestScheduler()
        // Must be set before the fragment subscribes, because only computation schedulers
        // requested after this point come from clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val unlock = UnlockAvatarByRewardVideoFragment()
        var result: Boolean? = null
        // result stays null unless the fragment calls back, and the last assertion relies on that.
        unlock.resultCallback = { result = it }
        unlock.show(host.supportFragmentManager, "UnlockAvatar")
        // Runs the pending show() transaction so requireView() has a view.
        ShadowLooper.idleMainLooper()

        unlock.requireView().findViewById<View>(R.id.view_get_for_free).performClick()
        ShadowLooper.idleMainLooper()
        // Right after the click the preparing label is visible, which shows the wait has begun.
        assertEquals(View.VISIBLE, unlock.requireView().findViewById<View>(R.id.tv_preparing).visibility)
        // Moves the test clock 11 seconds, firing every computation timer due by then; the
        // fragment's wait must end inside that span.
        clock.advanceTimeBy(11, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, unlock.requireView().findViewById<View>(R.id.tv_preparing).visibility)
        assertEquals(View.VISIBLE, unlock.requireView().findViewById<View>(R.id.tv_watch_video).visibility)
        // A non-null latestPopupWindow shows that a popup, the tip, was opened.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        assertEquals(null, result)
    }
}
