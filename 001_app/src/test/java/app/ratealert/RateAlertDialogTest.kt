package app.ratealert

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.gallery2.GalleryFragment
import app.issue.IssueBridge
import app.sticker.ui.AvatarRepository
import app.prefs.PreferenceUtils
import app.guide.GuideDialogFragment
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.billing.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The home rate alert: on the third home entry after the avatar-limit subscription offer the popup
 * queue shows it (no guide is waited for); rating opens the store page, declining
 * opens the feedback form, whose submit closes it. In the homepage test the queue shows the guide, and the rate alert
 * after the gallery's avatar-limit offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class RateAlertDialogTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** The home of this test: closed after it, as the next one's start would close it on a device. */
    private var home: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** Each test's user is new, and leaves no stored state to the next test (the stores are cached process-wide). */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    @After fun noTestGroups() {
        StandInIssues.clear()
        home?.pause()?.stop()?.destroy()
        PreferenceUtils.instances.clear()
    }

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    private fun idle(seconds: Int) = repeat(seconds * 4) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    private fun dialogs(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The user closes what the queue showed, and comes back to the home tab from another tab. */
    private fun closeAndEnterHome(main: MainActivity, tab: Int = R.id.sticker) {
        dialogs(main).forEach { it.dismissAllowingStateLoss() }
        idle(1)
        main.findViewById<View>(tab).performClick(); idle(1)
        main.findViewById<View>(R.id.home).performClick(); idle(1)
    }

    /**
     * A returning user: a first session on the home that the first avatar's save opens, then a new start;
     * after the avatar-limit subscription offer (as the gallery records it) the third return to the home tab
     * brings the rate alert from the queue.
     */
    private fun returningHome(): MainActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "NewAvatar_Save")).setup().also { idle(1) }.pause().stop().destroy()
        home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        idle(2)
        return home!!.get()
    }

    private fun homeShowsTheRateAlert(): Pair<MainActivity, RateAlertDialog> {
        val main = returningHome()
        PreferenceUtils.putBoolean("rate_alert_sp", "showSubscriptionFromAvatarLimit", true)
        PreferenceUtils.putInt(0, "rate_alert_sp", "enterTimesAfterShowSub")
        var dialog: RateAlertDialog? = null
        for (i in 0 until 3) {
            closeAndEnterHome(main)
            dialog = find(main.supportFragmentManager, RateAlertDialog::class.java) as RateAlertDialog?
            if (dialog != null) break
        }
        assertNotNull("no rate alert: " + main.supportFragmentManager.fragments, dialog)
        assertTrue(PreferenceUtils.getBoolean("rate_alert_sp", "alreadyShowRateAlert", false))
        return main to dialog!!
    }

    @Test
    fun ratingOpensTheStorePage() {
        val (main, dialog) = homeShowsTheRateAlert()
        // The alert's window has its width (most of the screen's).
        assertTrue(dialog.requireView().width > dialog.resources.displayMetrics.widthPixels / 2)
        dialog.requireView().findViewById<View>(R.id.tv_rate_alert_subtitle).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=mobi.elmerio.selvolix"), store.data)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun decliningAsksWhyAndTheSubmitClosesTheForm() {
        val (_, dialog) = homeShowsTheRateAlert()
        dialog.requireView().findViewById<View>(R.id.tv_rate_alert_title).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.list_rate_alert)
        assertEquals(5, reasons.adapter!!.itemCount)
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY)); reasons.layout(0, 0, 1080, 1200)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.fb_submit).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aGiftDialogAfterOneWithoutAGiftStaysOpenAndItsTapTakesTheGift() {
        val main = returningHome()
        dialogs(main).forEach { it.dismissAllowingStateLoss() }
        fun gift() = RateGiftDialog().apply { arguments = android.os.Bundle().apply { putInt("origin", 3) } }
            .also { it.showDialogFragment(main.supportFragmentManager); idle(1) }
        // No avatar picture yet: the gift dialog closes itself; once the picture is there, the next one shows it.
        assertFalse(gift().isAdded)
        androidx.lifecycle.ViewModelProvider(main)[RateAlertState::class.java].avatarBitmap.value =
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        val shown = gift()
        assertTrue(shown.isAdded)
        // A tap takes the gift: the dialog closes and the rate alert opens.
        shown.requireView().findViewById<View>(R.id.main_view).performClick()
        idle(1)
        assertFalse(shown.isAdded)
        assertTrue(dialogs(main).any { it is RateAlertDialog })
    }

    @Test
    fun inTheHomepageTestTheRateAlertComesAfterTheAvatarLimitOffer() {
        // The homepage test, and the avatar test group whose gallery offers the subscription at the avatar limit.
        StandInIssues.set("issue-84rszyrhu", "enable_homepage_test", true)
        StandInIssues.set("issue-84rt02f3m", "testgroup", "TestGroup7")
        waitFor("the A/B test source") { IssueBridge.enabled }
        val main = returningHome()
        repeat(4 - AvatarRepository.getAllAvatars().size) { EditorViewHolder.saveAvatarInfo(AvatarInfo()) }
        dialogs(main).forEach { it.dismissAllowingStateLoss() }
        // The gallery's create cell at the limit offers the subscription (the gallery records the offer).
        main.findViewById<View>(R.id.imgv_portrait).performClick(); idle(1)
        val gallery = main.supportFragmentManager.findFragmentByTag("Home")!!.childFragmentManager.findFragmentByTag("gallery") as GalleryFragment
        gallery.binding.listView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        gallery.binding.listView.findViewHolderForAdapterPosition(0)!!.apply { assertTrue(this !is app.gallery2.AvatarViewHolder) }.itemView.performClick(); idle(1)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        gallery.dismissAllowingStateLoss()
        // The guides and other popups come first; on a later return to home the queue shows the home's rate alert (origin 3;
        // the return is from the Me tab, as the Stickers tab offers a rate alert of its own).
        waitFor("the home's rate alert") {
            dialogs(main).any { it is RateAlertDialog }.also { if (!it) closeAndEnterHome(main, R.id.profile) }
        }
        assertEquals(3, dialogs(main).single { it is RateAlertDialog }.requireArguments().getInt("origin"))
    }

    @Test
    fun inTheHomepageTestTheQueueShowsTheGuide() {
        // The A/B service puts this user in the homepage test, whose queue offers the home's functions by a guide.
        StandInIssues.set("issue-84rszyrhu", "enable_homepage_test", true)
        waitFor("the A/B test source") { IssueBridge.enabled }
        val main = returningHome()
        // A guide comes a while (homepage_function_time) after the last one shown, on a return to home.
        waitFor("the guide") { dialogs(main).any { it is GuideDialogFragment }.also { if (!it) closeAndEnterHome(main) } }
        assertEquals("recommend_guide", dialogs(main).single { it is GuideDialogFragment }.tag)
    }
}
