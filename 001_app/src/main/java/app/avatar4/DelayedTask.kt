/*
 * A Runnable that applies a timestamp according to kind. Kind 0 records a session event time,
 * saves it, logs the event and updates the session timing. Other kinds pass the payload and
 * timestamp to SDK helpers.
 */
package app.avatar4

import app.dispatch3.AnalyticsLogger
import app.prefs.PreferenceUtils
import com.applovin.impl.p1_2
import com.applovin.impl.sdk.j_2

internal class DelayedTask(private val payload: Any?, private val timestamp: Long, private val kind: Int) : Runnable {

    /**
     * Shorthand for kind 0, with the event key as the payload.
     */
    constructor(timestamp: Long, key: String) : this(key, timestamp, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val key = payload as String
                SessionTimer.lastEventTime = timestamp
                PreferenceUtils.putLong(SessionTimer.lastEventTime, "app_time", "last_event_time")
                AnalyticsLogger.logEvent(key)
                app.collect.MapUtils.logEvent(key)
                SessionTimer.updateLiveTime()
                SessionTimer.scheduleTimeDurationEvent()
            }
            1 -> {
                p1_2.a_2.h(payload as p1_2.a_2, timestamp)
            }
            else -> {
                j_2.b(payload as j_2, timestamp)
            }
        }
    }
}
