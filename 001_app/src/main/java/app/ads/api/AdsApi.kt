package app.ads.api

import app.network.AdSessionReporter

/** The ad reporting calls ForegroundTracker makes. */
object AdsApi {
    /** Sends the ad session collected so far, if one has started. */
    @JvmStatic
    fun uploadEvents() = AdSessionReporter.flushSession()

    /** The app came to the foreground: a new ad session starts now. */
    @JvmStatic
    fun appForeground() {
        AdSessionReporter.sessionStartMillis = System.currentTimeMillis()
        AdSessionReporter.sessionActive = true
    }
}
