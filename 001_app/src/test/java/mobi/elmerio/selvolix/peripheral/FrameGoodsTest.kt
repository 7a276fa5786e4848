/*
 * Tests the goods promo offered on returning to the home tab, at a fixed w360dp-h740dp screen.
 * promoFromHome sets the offered item through StandInIssues, waits for IssueBridge and builds
 * MainActivity as if opened after "NewAvatar_Save". It then switches between the sticker and home
 * tabs until a PeripheralGoodDialog appears, closing any other dialog on the way. dialogs collects
 * added dialogs from every nested fragment manager, so a lookup also finds pages shown inside
 * other fragments. PreferenceUtils.instances is cleared before each test and again after it,
 * together with the StandInIssues values.
 */
package mobi.elmerio.selvolix.peripheral

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.selvolix.dialog.GoodDetailDialog
import app.selvolix.dialog.GoodPayResultDialog
import app.selvolix.dialog.PayConfirmSheet
import app.selvolix.dialog.PeripheralGoodDialog
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The Frame goods offered from the home queue: its dialog shows the avatar in the first frame and the price its Pay
 * charges, and Pay reaches the order; a goods promo once closed is not offered again on the next returns to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FrameGoodsTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Before fun newUser() = PreferenceUtils.instances.clear()

    @After fun noTestGroups() {
        StandInIssues.clear()
        PreferenceUtils.instances.clear()
    }

    /**
     * Four rounds per second, each 250 ms of looper time plus a 20 ms sleep: idle(2) moves the
     * looper two seconds over eight rounds.
     */
    private fun idle(seconds: Int) = repeat(seconds * 4) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /**
     * Added dialogs of this manager come first, then those of every fragment's child manager,
     * searched recursively to any depth.
     */
    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.filterIsInstance<DialogFragment>().filter { it.isAdded } + fm.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun enterHome(main: MainActivity) {
        // A tap on the sticker tab and then on home counts as one return to home.
        main.findViewById<View>(R.id.sticker).performClick(); idle(1)
        main.findViewById<View>(R.id.home).performClick(); idle(1)
    }

    /** Home with [item] on offer, returned to until the queue brings its promo (other popups closed on the way). */
    private fun promoFromHome(item: String): Pair<MainActivity, PeripheralGoodDialog> {
        StandInIssues.set("issue-84rt037tv", "item_name", item)
        waitFor("the A/B test source") { IssueBridge.enabled }
        val avatar = AvatarInfo.load(false)
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "NewAvatar_Save")).setup().get()
        idle(2)
        // Up to four returns; the return inside the inline repeat leaves promoFromHome as soon as
        // a promo is found.
        repeat(4) {
            enterHome(main)
            dialogs(main.supportFragmentManager).filterIsInstance<PeripheralGoodDialog>().firstOrNull()?.let { return main to it }
            // Every other dialog, nested ones included, is dismissed so the queue can show its
            // next popup on the next return.
            dialogs(main.supportFragmentManager).forEach { it.dismissAllowingStateLoss() }
            idle(1)
        }
        throw AssertionError("the goods promo never came")
    }

    @Test
    fun theFrameShowsTheAvatarInItsFrameAtThePriceItsPayCharges() {
        val (main, promo) = promoFromHome("Frame")
        promo.tvViewBtn.performClick()
        idle(1)
        val frame = dialogs(main.supportFragmentManager).filterIsInstance<GoodDetailDialog>().single()
        // Both loading views gone is taken as the frame and the avatar being drawn.
        waitFor("the frame and the avatar in it") {
            frame.load_parent_view.visibility == View.GONE && frame.load_parent_view_select.visibility == View.GONE
        }
        assertNotNull(frame.iv_photo_frame.drawable)
        assertNotNull(frame.iv_photo_sticker.drawable)
        frame.tv_btn_buy.performClick()
        idle(1)
        val pay = frame.childFragmentManager.fragments.filterIsInstance<PayConfirmSheet>().single()
        // The pay sheet's price text must match the page's price text exactly.
        assertEquals(pay.requireView().findViewById<android.widget.TextView>(R.id.tv_pay_price).text.toString(), frame.good_price.text.toString())
        pay.tv_btn_pay.performClick()
        idle(2)
        assertTrue(frame.childFragmentManager.fragments.any { it is GoodPayResultDialog && it.isResumed })
    }

    @Test
    fun aClosedGoodsPromoIsNotOfferedAgainOnTheNextReturnsToHome() {
        val (main, promo) = promoFromHome("T-shirt")
        promo.ivClose.performClick()
        idle(1)
        // Two further returns; other popups are closed after each so none hides a promo that does
        // appear.
        repeat(2) {
            enterHome(main)
            assertTrue(dialogs(main.supportFragmentManager).none { it is PeripheralGoodDialog })
            dialogs(main.supportFragmentManager).forEach { it.dismissAllowingStateLoss() }
            idle(1)
        }
    }
}
