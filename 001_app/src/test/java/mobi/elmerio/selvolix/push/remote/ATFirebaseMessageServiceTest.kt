package mobi.elmerio.selvolix.push.remote

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.work.WorkManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import app.selrodex.ForegroundTracker
import com.google.firebase.messaging.RemoteMessage
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import testing.waitFor

/** Push: a pk or topic data message schedules PushWorkerDisplay, which posts the notification that opens the app. */
// The avatar database is a process static that outlives one test: the user without an avatar runs first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ATFirebaseMessageServiceTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** The config loader's thread lives for the process: the next test's app starts once its load is done. */
    @After fun configLoaded() = waitFor("the config load") { shadowOf(app.config.ConfigLoader.loaderThread.looper).isIdle }

    /** A pk "won the final" data message to the service, then the notification's intent once the worker ran. */
    private fun receivePkPush(): Intent = receivePush(mapOf(
        "push_type" to "pk", "works_id" to "w1", "type" to "win", "section" to "final", "rank" to "1",
        "push_title" to "You won", "push_content" to "First place"), "You won", "First place")

    /** A data message to the service; the notification it posts shows [title] and [text], and opens the returned intent. */
    private fun receivePush(message: Map<String, String>, title: String, text: String): Intent {
        val context = RuntimeEnvironment.getApplication()
        // The bundled config has pushes switched on at every hour.
        // FCM wakes the app in the background: no screen has resumed in this process (the tracker is a
        // process static that earlier test classes in this JVM may have set).
        ForegroundTracker.getInstance().hasResumed = false

        val service = Robolectric.buildService(ATFirebaseMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(message).build())
        assertTrue(WorkManager.getInstance(context).getWorkInfosByTag("AppContentPushTag").get().isNotEmpty())

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val end = System.currentTimeMillis() + 20_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertEquals(1, notifications.allNotifications.size)
        // The texts are in the notification's own views.
        val shown = notifications.getNotification(102).contentView.apply(context, null)
        assertEquals(title, shown.findViewById<TextView>(R.id.tv_push_title).text.toString())
        assertEquals(text, shown.findViewById<TextView>(R.id.tv_push_message).text.toString())
        val opens = shadowOf(notifications.getNotification(102).contentIntent).savedIntent
        assertTrue(opens.getBooleanExtra("IS_NOTIFICATION", false))
        return opens
    }

    @Test
    fun a_dataMessageSchedulesTheWorkerWhoseNotificationOpensTheSplash() {
        // No avatar yet: the notification opens the splash, which leads to avatar creation.
        val opens = receivePkPush()
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("PUSH_TYPE_WORK_STATE_CHANGED", opens.getStringExtra("PUSH_TYPE"))
        assertEquals("FinalRoundWinner", opens.getStringExtra("PUSH_ID"))
    }

    @Test
    fun d_aTopicMessageShowsTheVotePushOnceTheFirstTwoHoursArePast() {
        // Pushes other than a work's state wait two hours after the first start.
        app.prefs.PreferenceUtils.putLong(System.currentTimeMillis() - 3 * 3600_000L, "Splash", "AppFirstStartTime")
        val opens = receivePush(mapOf("push_type" to "topic", "works_ids" to "a,b", "push_id" to "t1",
            "push_title" to "Vote now", "push_content" to "Two works wait"), "Vote now", "Two works wait")
        assertEquals("PUSH_TYPE_PK_TOPIC_VOTE", opens.getStringExtra("PUSH_TYPE"))
        assertEquals("Vote", opens.getStringExtra("jumpTo"))
    }

    @Test
    fun b_withAnAvatarTheNotificationOpensHome() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        assertEquals(MainActivity::class.java.name, receivePkPush().component!!.className)
    }

    @Test
    fun c_aNewTokenMarksTheServerTokenUnset() {
        app.prefs.PreferenceUtils.putBoolean("avatar_user_sp", "message_token_is_set", true)
        Robolectric.buildService(ATFirebaseMessageService::class.java).create().get().onNewToken("t2")
        assertTrue(!app.prefs.PreferenceUtils.getBoolean("avatar_user_sp", "message_token_is_set", true))
    }

    @Test
    fun e_aPushWhoseArrivalReportFailsDoesNotCrashTheApp() {
        // The network is down: the arrival report to the server throws instead of answering.
        val api = System.setProperty("selvolix.api.url", "http://127.0.0.1:1/app/")
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            ForegroundTracker.getInstance().hasResumed = true
            Robolectric.buildService(ATFirebaseMessageService::class.java).create().get()
                .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("push_type" to "pk", "works_id" to "w2")).build())
            Thread.sleep(3000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            System.setProperty("selvolix.api.url", api)
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals("w2", app.prefs.PreferenceUtils.getString("Push", "KEY_PK_WORK_ID", ""))
    }
}
