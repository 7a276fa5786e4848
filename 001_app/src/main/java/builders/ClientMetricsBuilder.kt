package builders

/**
 * The parts of a ClientMetrics as the store's metrics read collects them (ClientMetrics.Builder
 * with its fields open): the time window, one LogSourceMetrics per source, the storage metrics and
 * the app namespace.
 */
class ClientMetricsBuilder {
    var timeWindow: Any? = null
    val logSourceMetrics: Any? = ArrayList<Any?>()
    var globalMetrics: Any? = null
    var appNamespace: Any? = null
}
