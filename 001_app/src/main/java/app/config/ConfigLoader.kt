/*
 * Loads a JSON config once, from the file at configFilePath when that file exists and otherwise
 * from the bundled asset named assetFileName, and publishes it in the shared config property.
 * Reading config, whether directly or through getInstance, instance or getBoolean, blocks until
 * loadConfig has stored a map. So loadConfig must run first, on a thread other than the readers,
 * or they wait forever.
 */
package app.config

import android.os.HandlerThread
import android.os.Handler
import app.core2.Prefs
import app.di.BaseApplication as AppContext
import org.json.JSONObject
import app.dispatch2.ComponentHost
import java.io.File
import app.collect.MapUtils

class ConfigLoader {
    companion object {
        var sdkConfig: ComponentHost? = null

        var deviceId: String = ""
        var configName: String = ""
        var configTag: String = ""

        var assetFileName: String = ""
        var configFilePath: String = ""
        var loadStatus: Int = -1
        var configUrl: String = System.getProperty("selvolix.config.url", "")

        @JvmStatic
        val configLock = Object()

        // Blocks until the first config has been loaded
        @JvmStatic
        var config = LazyJsonMap.EMPTY
            get() {
                // Once a map other than EMPTY is stored, readers return here without taking the
                // lock.
                if (field === LazyJsonMap.EMPTY) {
                    synchronized(configLock) {
                        // The reader waits in a loop, not once, so a wakeup that comes before a
                        // map is stored puts it back to sleep.
                        while (field === LazyJsonMap.EMPTY) {
                            (configLock as Object).wait()
                        }
                    }
                }
                return field
            }

        // The loaded config and one flag of it, under the names some callers use.
        @JvmStatic
        fun getInstance(): LazyJsonMap = config

        @get:JvmName("getConfigInstance")
        val instance: LazyJsonMap get() = config

        @JvmStatic
        fun getBoolean(section: String, key: String): Boolean = config.getMap(section).getBoolean(key)

        @JvmStatic
        val loaderThread: HandlerThread = HandlerThread("t-load-config-data")
        @JvmField
        var lastLoadTime = 0L
        var initialized = false

        @JvmField
        var pendingCallback: Handler? = null

        fun loadConfig(){
            val jo = File(configFilePath).takeIf { it.exists() }?.let { file ->
                try {
                    file.inputStream()
                        .use { JSONObject(it.bufferedReader().readText()) }
                } catch (e: Throwable) {
                    val actualMD5 = file.inputStream().use { it.md5sum() }
                    // When no hash is stored, the default is the file's own hash, so the check
                    // passes and the parse error is rethrown. Only a stored hash that differs
                    // becomes the modified-file error.
                    if (Prefs.getPreferences(AppContext.getContext()).getString("CONFIG_FILE_MD5", actualMD5) != actualMD5)
                        throw RuntimeException("config file has been modified")

                    throw e
                }
            }?: AppContext.getContext().assets.open(assetFileName).use { JSONObject(it.bufferedReader().readText()) }

            val loaded = LazyJsonMap(listOf(jo))
            // The store and notifyAll run under configLock, the monitor the readers wait on, so
            // every blocked reader wakes and sees the new map.
            synchronized(configLock) {
                config = loaded
                (configLock as Object).notifyAll()
            }

            MapUtils.traverseMap(config)
        }
    }
}
