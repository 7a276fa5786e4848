package app.dailyreward

/** Told when a day's tile has played its check animation: the day's coins are claimed. */
interface SignInListener {
    fun onDayClaimed(count: Int)
}
