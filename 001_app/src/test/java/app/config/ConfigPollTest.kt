package app.config

import android.content.Intent
import android.os.Looper
import java.io.File
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** The config poll: the minute tick reaches TimedPollReceiver, which asks the config server again once the last load is an hour old. */
@RunWith(RobolectricTestRunner::class)
class ConfigPollTest {

    companion object {
        lateinit var server: AppServerStandIn

        @JvmStatic @BeforeClass fun pointAtServer() {
            val served = File.createTempFile("remote-config", ".json")
            served.writeText("""{"fingerprint":"fp-2","home":{"show_banner":true}}""")
            server = AppServerStandIn(served).start().pointAppHere()
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + 15_000_000_000L
        while (!done()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun drainLoader() {
        val done = java.util.concurrent.CountDownLatch(1)
        ConfigLoader.pendingCallback!!.post { done.countDown() }
        assertTrue(done.await(15, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun minuteTickReportsToConfigServerOnceAnHourAndStoresItsConfig() {
        val app = RuntimeEnvironment.getApplication()
        // Process statics an earlier test class may have set: the URL setting (read once per process) and the
        // report's host, which keeps that test's application's config path.
        ConfigLoader.configUrl = server.url("/config")
        ConfigLoader.sdkConfig = null
        val reportsBefore = server.configReports.size

        // Within the hour of the last load the tick asks nothing (the app's classes read the wall clock).
        ConfigLoader.lastLoadTime = System.currentTimeMillis()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1000)
        assertEquals(reportsBefore, server.configReports.size)

        // Once the last load is an hour old it does: the device report goes to the config server, whose config is
        // stored and loaded.
        val lastLoad = System.currentTimeMillis() - 3_660_000L
        ConfigLoader.lastLoadTime = lastLoad
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the config report") { server.configReports.size > reportsBefore }
        val report = server.configReports.last()
        assertEquals(app.packageName, report.get("bd").asString)
        waitFor("the new config") { ConfigLoader.lastLoadTime != lastLoad }
        assertEquals(server.configFile!!.readText(), File(app.filesDir, "config.json").readText())
        assertEquals("fp-2", ConfigLoader.config.getString("fingerprint"))
        assertTrue(ConfigLoader.config.getMap("home").getBoolean("show_banner"))
        // The loader then broadcasts CONFIG_CHANGED (message 4), whose receiver has it reload the stored config
        // (message 1): let both run within this test.
        drainLoader()
        shadowOf(Looper.getMainLooper()).idle()
        drainLoader()
        assertEquals("fp-2", ConfigLoader.config.getString("fingerprint"))
    }

    @Test
    fun anErrorAnswerLeavesTheStoredConfig() {
        val app = RuntimeEnvironment.getApplication()
        ConfigLoader.configUrl = server.url("/config")
        ConfigLoader.sdkConfig = null
        val stored = File(app.filesDir, "config.json").apply { writeText("""{"fingerprint":"fp-1"}""") }
        val served = server.configFile
        // The server holds no config: it answers 404 {"message":"no config"}.
        server.configFile = null
        try {
            val reportsBefore = server.configReports.size
            ConfigLoader.lastLoadTime = System.currentTimeMillis() - 3_660_000L
            app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            shadowOf(Looper.getMainLooper()).idle()
            waitFor("the config report") { server.configReports.size > reportsBefore }
            waitFor("the answer") { (ConfigLoader.sdkConfig!!.components as OkHttpClient).dispatcher.runningCallsCount() == 0 }
            drainLoader()
            assertEquals("""{"fingerprint":"fp-1"}""", stored.readText())
        } finally {
            server.configFile = served
        }
    }
}
