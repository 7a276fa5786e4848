package app.sync

import android.os.Looper
import app.avatar4.SessionTimer
import app.core2.AppContext
import app.prefs.PreferenceUtils
import app.selrodex.ForegroundTracker
import mobi.elmerio.selvolix.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** The app-state receiver: the first started screen sends APP_ENTER_FOREGROUND, the last stopped one APP_ENTER_BACKGROUND. */
@RunWith(RobolectricTestRunner::class)
class AppStateReceiverTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun foregroundStartsTheEventPollAndBackgroundStopsIt() {
        // The started-screen count is a process static; screens of an earlier test are never stopped.
        AppContext.startedCount = 0
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, AppSettings.state)
        assertTrue(Database.dbHandler.hasCallbacks(AppSettings.pollRunnable))

        splash.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, AppSettings.state)
        assertFalse(Database.dbHandler.hasCallbacks(AppSettings.pollRunnable))
    }

    @Test
    fun foregroundFiresAMilestonePassedUnfiredAndStoresIt() {
        // Process statics a new process reads at its start (the live time and the last milestone from their prefs):
        // 400 s of foreground time, no milestone fired yet.
        ForegroundTracker.getInstance().hasResumed = false
        SessionTimer.appLiveTime = 400000L
        SessionTimer.lastEventTime = 0L
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(300000L, PreferenceUtils.getLong(0L, "app_time", "last_event_time"))
    }
}
