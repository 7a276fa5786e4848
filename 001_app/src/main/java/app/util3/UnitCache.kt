package app.util3

import app.avatar.render.TaskRunner
import V3.CacheSource
import V3.TwoArgFunction
import V3.ViewIdBinder

/**
 * Cache of unit values keyed by type plus id; until the source reports back, reads go to the
 * loader and a one-time load is scheduled.
 */
class UnitCache(
    private val source: CacheSource,
    private val loader: TwoArgFunction,
    private val saver: ViewIdBinder,
) {
    private val cache = HashMap<String, Any?>()

    private var cacheEnabled = false

    private var loadScheduled = false

    private val pendingCache = HashMap<String, Any?>()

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
                TaskRunner.execute {
                    source {
                        cacheEnabled = true
                        // Values written while the load was pending are copied into the cache only
                        // when the source passes true; the pending map is emptied either way.
                        if (it) {
                            for ((key, value) in pendingCache) {
                                cache[key] = value
                            }
                        }
                        pendingCache.clear()
                    }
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

    fun put(unitType: String, unitId: String, value: Any?) {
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
