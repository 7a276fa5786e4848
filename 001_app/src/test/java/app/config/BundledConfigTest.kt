package app.config

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.work.WorkManager
import app.avatar5.RenameAvatarDialog
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.mainpage.AppQuestionDialog
import app.mainpage.SettingsFragment
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.selrodex.ForegroundTracker
import java.util.Calendar
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.push.receiver.AlarmReceiver
import org.junit.Assert.assertEquals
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
import testing.waitFor

/** A plain start on the bundled config (assets/config.json) and word list: the jobs that read them, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class BundledConfigTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun home(): MainActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun theHomeShowsTheFestivalEntryInItsDates() {
        val event = ConfigLoader.config.getMap("EventOperation")
        // The dates are month/day of the current year, the end day excluded.
        val today = Calendar.getInstance().let { "%02d/%02d".format(it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]) }
        assertTrue(event.getString("StartTime").isNotEmpty() && event.getString("EndTime").isNotEmpty())
        val inDates = today >= event.getString("StartTime") && today < event.getString("EndTime")
        assertEquals(inDates, home().findViewById<View>(R.id.event_snowspirits).visibility == View.VISIBLE)
    }

    @Test
    fun backOnTheHomeOffersTheSurveyThenTheDetentionAlert() {
        val main = home()
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.any { it is AppQuestionDialog })
        // Once the survey was offered, the next back offers the tasks left before leaving.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        val alert = main.supportFragmentManager.findFragmentByTag("DetentionDialog") as app.mainpage.AdGate
        assertTrue(!main.isFinishing)
        // It names the coins the day's tasks still hold.
        val coins = app.tasks.TaskCenterManager.getTotalReward()
        assertTrue(coins > 0)
        assertTrue(alert.requireView().findViewById<android.widget.TextView>(R.id.subtitle_text).text.contains(coins.toString()))
        // Its button goes where its word says: the task center.
        alert.requireView().findViewById<View>(R.id.reward_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.uiDelegate.getCurrentFragment() is app.taskcenter.TaskCenterFragment)
    }

    @Test
    fun aNameWithAListedWordIsRefused() {
        val main = home()
        main.navigateToTab("ProfileSetting")
        ShadowLooper.idleMainLooper()
        val settings = main.supportFragmentManager.findFragmentById(R.id.root_fragment) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.unlock_tips).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = settings.childFragmentManager.fragments.filterIsInstance<RenameAvatarDialog>().single()
        dialog.binding.inputField.setText("Nia")
        assertEquals(View.INVISIBLE, dialog.binding.rootLayout.visibility)
        dialog.binding.inputField.setText("Big Idiot")
        assertEquals(View.VISIBLE, dialog.binding.rootLayout.visibility)
    }

    @Test
    fun theHourlyAlarmPostsALocalPush() {
        val app = RuntimeEnvironment.getApplication()
        ConfigLoader.config
        // Past the first two hours after the first start, with the app in the background.
        PreferenceUtils.putLong(System.currentTimeMillis() - 3 * 3600_000L, "Splash", "AppFirstStartTime")
        ForegroundTracker.getInstance().hasResumed = false
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).setAction("push_action"))
        // The alarm also schedules the content download of the order's ApkContentPush entry.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("PushWorkerUpdate").get().size)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor("the local push") { notifications.allNotifications.isNotEmpty() }
        // A function push of the bundled order, or else its content push (APKNotificationContent.yaml).
        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertTrue(opens.getStringExtra("PUSH_ID")!!.startsWith("FunctionPush_") || opens.getStringExtra("PUSH_ID") == "Content_Daily_1")
    }
}
