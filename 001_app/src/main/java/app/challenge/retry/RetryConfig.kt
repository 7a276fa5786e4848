package app.challenge.retry

import mobi.elmerio.selvolix.analytics.FlurryEvents

/**
 * The challenge retry's settings and events: the coin cost of one retry (SizeLambda), whether the
 * retry test flag was read, and the retry events logged to analytics.
 */
object RetryConfig {
    /** Coins one retry costs, worked out once. */
    @JvmStatic
    val sizeLazy: Lazy<Int> = lazy(SizeLambda)

    /** The figure the work page shows with its retry tip. */
    @JvmStatic
    val retryCount: Lazy<Int> get() = sizeLazy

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
