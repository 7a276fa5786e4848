/*
 * Passes reward-video events and their parameters straight to AnalyticsLogger.logEvent.
 */
package app.core

import app.dispatch3.AnalyticsLogger

/** Reward-video analytics events. */
object RewardEvents {
    /**
     * The vararg is spread, so parameters, nulls included, keep their order.
     */
    @JvmStatic
    fun log(name: String, vararg params: String?) = AnalyticsLogger.logEvent(name, *params)
}
