package stats

import app.dispatch3.AnalyticsLogger

object StatsLogger {
    @JvmStatic
    fun log(name: String, vararg params: String?) = AnalyticsLogger.logEvent(name, *params)

    /** Logs the event with the bundle's string values as parameters, and posts it to the app's listeners (EventBus). */
    @JvmStatic
    fun logEvent(bundle: android.os.Bundle?, name: String) {
        AnalyticsLogger.logEvent(name, *(bundle?.keySet()?.flatMap { listOf(it, bundle.get(it)?.toString()) }?.toTypedArray() ?: arrayOf()))
        events.EventBus.post(bundle, name)
    }
}
