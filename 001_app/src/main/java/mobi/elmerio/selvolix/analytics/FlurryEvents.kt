package mobi.elmerio.selvolix.analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The second analytics sink (the "Dev_" and ad-reward events): each event and its parameters is
 * kept as a FlurryEventCacheData in the pending list of [cache] for the Flurry SDK, which this
 * build does not bundle, so the events stay pending.
 */
object FlurryEvents {
    @JvmField
    val cache = FlurryAnalyticsCache(CopyOnWriteArrayList())

    /** [params] values are sent as their text; null means an event without parameters. */
    @JvmStatic
    fun logEventMap(event: String, params: Map<String, *>?) {
        cache.events.add(FlurryEventCacheData(event, params?.mapValues { it.value.toString() }))
    }

    /** [keysAndValues] are read as key/value pairs; an odd last one is ignored. */
    @JvmStatic
    fun logEvent(event: String, vararg keysAndValues: String) {
        if (keysAndValues.size <= 1) return logEventMap(event, null)
        val params = LinkedHashMap<String, String>()
        for (i in 0 until keysAndValues.size - 1 step 2) params[keysAndValues[i]] = keysAndValues[i + 1]
        logEventMap(event, params)
    }
}
