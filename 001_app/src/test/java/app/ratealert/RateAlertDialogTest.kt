package app.ratealert

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The home rate alert: on the third home entry after the avatar-limit subscription offer the popup
 * queue shows it, with no guide to wait for outside the homepage test; rating opens the store page, declining
 * opens the feedback form, whose submit closes it. In the homepage test the popups wait for the guide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class RateAlertDialogTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** The home of this test: closed after it, as the next one's start would close it on a device. */
    private var home: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After fun noTestGroups() {
        StandInIssues.clear()
        home?.pause()?.stop()?.destroy()
    }

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    private fun homeWithTheRateAlertDue(): MainActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // A returning user: the avatar was first created in an earlier session.
        PreferenceUtils.putBoolean("main_activity_sp", "isFirstCreateAvatar", false)
        // Signed in today, so the sign-in popup is not queued ahead of it.
        PreferenceUtils.putString("sign_in_day", "sign_in_date", TaskCenterManager.dateFormat.format(Calendar.getInstance().time))
        home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        val main = home!!.get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        PreferenceUtils.putBoolean("rate_alert_sp", "showSubscriptionFromAvatarLimit", true)
        PreferenceUtils.putInt(2, "rate_alert_sp", "enterTimesAfterShowSub")
        PreferenceUtils.putBoolean("rate_alert_sp", "alreadyShowRateAlert", false)
        return main
    }

    private fun homeShowsTheRateAlert(): Pair<MainActivity, RateAlertDialog> {
        val main = homeWithTheRateAlertDue()
        main.checkPendingPopup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val dialog = find(main.supportFragmentManager, RateAlertDialog::class.java) as RateAlertDialog?
        assertNotNull("no rate alert: " + main.supportFragmentManager.fragments, dialog)
        assertTrue(PreferenceUtils.getBoolean("rate_alert_sp", "alreadyShowRateAlert", false))
        return main to dialog!!
    }

    @Test
    fun ratingOpensTheStorePage() {
        val (main, dialog) = homeShowsTheRateAlert()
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
    fun whenInTheHomepageTestThePopupsWaitForTheGuide() {
        // The A/B service puts this user in the homepage test: the home opens with its guide, and its queue
        // leads with the entrance guide.
        StandInIssues.set("issue-84rszyrhu", "enable_homepage_test", true)
        waitFor("the A/B test source") { IssueBridge.enabled }
        val main = homeWithTheRateAlertDue()
        main.checkPendingPopup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(find(main.supportFragmentManager, DialogFragment::class.java))
        main.onGuidanceShown()
        main.checkPendingPopup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("recommend_guide", find(main.supportFragmentManager, DialogFragment::class.java)!!.tag)
    }
}
