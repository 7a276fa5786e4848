package app.challenge.retry

import mobi.elmerio.selvolix.analytics.FlurryEvents

/**
 * The challenge retry's settings and events: the coin cost of one retry (SizeLambda), the retries a
 * lost work has, whether the retry test flag was read, and the retry events logged to analytics.
 */
object RetryConfig {
    /** Coins one retry costs, worked out once. */
    @JvmStatic
    val sizeLazy: Lazy<Int> = lazy(SizeLambda)

    /**
     * Retries a lost work has, as the work page's tip counts them: one. The page offers it while the
     * work has none used (has_retry); once used, the rejoin answers code 2, "No retries left".
     */
    @JvmStatic
    val retryCount: Lazy<Int> = lazyOf(1)

    /** Set once the remote retry test flag has been read. */
    @JvmStatic
    var accessed = false

    @JvmStatic
    fun logEvent(event: String) = FlurryEvents.logEvent(event)

    @JvmStatic
    fun log(event: String) = logEvent(event)

    @JvmStatic
    fun track(event: String) = logEvent(event)
}
