package app.ban

/**
 * Keeps the times of the latest ad clicks. A click pattern counts as banned (invalid traffic) when
 * MAX_CLICKS clicks fall within WINDOW_MILLIS; the caller then asks the server about the user.
 */
object AdFrequencyHolder {
    val bannedAdManager get() = this

    private const val MAX_CLICKS = 3
    private const val WINDOW_MILLIS = 60_000L

    private val clickTimes = ArrayDeque<Long>()

    /** Records one ad click and answers whether the recent clicks look banned. */
    @Synchronized
    fun checkBannedAd(): Boolean {
        val now = System.currentTimeMillis()
        clickTimes.addLast(now)
        while (clickTimes.isNotEmpty() && now - clickTimes.first() > WINDOW_MILLIS) clickTimes.removeFirst()
        return clickTimes.size >= MAX_CLICKS
    }
}
