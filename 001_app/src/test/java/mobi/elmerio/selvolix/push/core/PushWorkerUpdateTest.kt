/*
 * Checks the push content refresh end to end under Robolectric. A local server serves a YAML file,
 * and the loaded config points the ApkContentPush entry at that file. The test then marks the
 * network as online and fires AlarmReceiver with its push action. The receiver must leave one work
 * item tagged PushWorkerUpdate, and the test polls until the file at the push content path holds
 * the served text. A second test sends a boot broadcast and checks that an hourly repeating alarm
 * aimed back at AlarmReceiver is scheduled.
 */
package mobi.elmerio.selvolix.push.core

import android.app.AlarmManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager
import app.config.ConfigLoader
import app.config.LazyJsonMap
import app.util4.DataUtils
import mobi.elmerio.selvolix.push.receiver.AlarmReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File

/** The hourly alarm (set again on boot) schedules PushWorkerUpdate, which downloads the push content file from the server. */
@RunWith(RobolectricTestRunner::class)
class PushWorkerUpdateTest {

    @Test
    fun alarmDownloadsThePushContentFromTheServer() {
        // pointAppHere returns the started server, so its url() and files map can be used in the
        // lines below.
        val server = AppServerStandIn().start().pointAppHere()
        val yaml = "Contents:\n  - Title: Hello\n"
        // The download must write exactly these bytes, because the loop and the final assertion
        // compare the file's text with this string.
        server.files["push/content.yaml"] = yaml.toByteArray()
        // The value is thrown away; the read only runs whatever the getter does first, before the
        // test's own map replaces the config.
        ConfigLoader.config
        // Replaces the whole config with one JSON object, so the Push.LocalPush.Order list holds
        // only the entry that points at the server's URL.
        ConfigLoader.config = LazyJsonMap(listOf(JSONObject("""{"Push":{"LocalPush":{"Order":[{"Type":"ApkContentPush",
            "RemoteYamlConfigUrl":"${server.url("/files/push/content.yaml")}","RemoteYamlConfigUpdateIntervalByHour":24}]}}}""")))
        val app = RuntimeEnvironment.getApplication()
        // The device is online (a validated default network), as the work's CONNECTED constraint needs.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to whatever activeNetwork returns, so that network is the
        // one the work's constraint checks.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        // Calling onReceive directly skips waiting for a real alarm; push_action is the same
        // action the boot test finds on the scheduled alarm's intent.
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).setAction("push_action"))

        // get() blocks on the future; a count of exactly one means the receiver enqueued the work
        // once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("PushWorkerUpdate").get().size)
        val target = File(DataUtils.getPushContentPath())
        // The worker runs off the main looper, so each round gives 50 ms of looper time and then
        // sleeps 50 ms, for at most 20 seconds. The loop keeps waiting while the file exists but
        // its text differs, so a partly written file does not end it early.
        val end = System.currentTimeMillis() + 20_000
        while ((!target.isFile || target.readText() != yaml) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        // The failure message prints the work infos, so a timeout shows the state the work
        // reached.
        assertTrue("${WorkManager.getInstance(app).getWorkInfosByTag("PushWorkerUpdate").get()}", target.isFile)
        assertEquals(yaml, target.readText())
    }

    @Test
    fun bootSetsTheHourlyAlarmAgain() {
        val app = RuntimeEnvironment.getApplication()
        // Idling the main looper lets the boot receiver run before the alarm manager is read.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        // single() fails the test if no alarm or more than one alarm is scheduled.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval)
        // savedIntent is the intent inside the alarm's PendingIntent, which is what fires each
        // hour.
        val tick = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, tick.component!!.className)
        assertEquals("push_action", tick.action)
    }
}
