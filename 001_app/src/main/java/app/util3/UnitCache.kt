package app.util3

import android.os.Handler
import android.os.Looper
import app.avatar.render.EventBus
import app.gltexture.GameRunnable

/**
 * Cache of unit values keyed by type plus id; until the source reports back, reads go to the
 * loader and a one-time load is scheduled.
 */
class UnitCache(
    private val source: () -> Any,
    private val loader: (String, String) -> Any,
    private val saver: (String, String, Any) -> Unit,
) {
    val cache = HashMap<Any, Any?>()

    var cacheEnabled = false

    var loadScheduled = false

    val pendingCache = HashMap<Any, Any?>()

    fun get(unitType: String, unitId: String, defaultValue: Any?): Any? {
        // Plain concatenation, so different type and id pairs that join to the same string share
        // one entry.
        val key = unitType + unitId
        val enabledCache = if (cacheEnabled) {
            // Item cache is enabled, item data could be found from cache
            cache
        } else {
            // Only the first read before the source reports back schedules the load; later reads
            // skip it.
            if (!loadScheduled) {
                loadScheduled = true
                // The whole table is read off the main thread; GameRunnable then fills the cache
                // from it on the main thread, re-applies the writes made meanwhile and enables it.
                EventBus.execute {
                    val loaded = source()
                    Handler(Looper.getMainLooper()).post(GameRunnable(11, this, loaded))
                }
            }
            null
        }
        return if (enabledCache != null) {
            // Once enabled, a missing or null entry gives defaultValue, with no call to the
            // loader.
            enabledCache[key] ?: defaultValue
        } else {
            val value = loader(unitType, unitId)
            cache[key] = value
            value
        }
    }

    fun put(unitType: String, unitId: String, value: Any) {
        // Written through to the saver first, then cached, so the cache never holds a value that
        // was not handed to the saver.
        saver(unitType, unitId, value)
        val key = unitType + unitId
        cache[key] = value
        // Once a load has been scheduled, writes are also kept in pendingCache so the source
        // callback can re-apply them.
        if (loadScheduled) {
            pendingCache[key] = value
        }
    }

}
