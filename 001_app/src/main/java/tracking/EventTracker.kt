/*
 * Forwards named analytics events with optional string parameters to AnalyticsLogger.logEvent;
 * logEvent and track do the same thing.
 */
package tracking

import app.dispatch3.AnalyticsLogger

object EventTracker {
    fun logEvent(name: String, vararg params: String?) = AnalyticsLogger.logEvent(name, *params)

    fun track(name: String, vararg params: String?) = AnalyticsLogger.logEvent(name, *params)
}
