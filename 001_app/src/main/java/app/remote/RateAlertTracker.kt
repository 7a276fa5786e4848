package app.remote

import app.config.LazyJsonMap

/** The "RateAlert" section of the remote config, which decides when the rate prompt may show. */
object RateAlertTracker {
    @JvmStatic
    fun getInstance(): LazyJsonMap = app.util.getRateAlertTracker()
}
