package stats

import app.dispatch3.AnalyticsLogger

/** Counts one user action (a unit click in an editor) as an analytics event of that name. */
object ActionStats {
    fun record(action: String) = AnalyticsLogger.logEvent(action)
}
