package app.tasks

/**
 * Progress and the done flag live in the "CoinTask" preferences under "<taskKey>Progress" and
 * "<taskKey>Done".
 */
open class TaskItem(val taskKey: String, val reward: Int, private val target: Int) {

    open val progress: Int get() = app.prefs.PreferenceUtils.getInt(0, "CoinTask", "${taskKey}Progress")

    /**
     * A task marked done never counts as reached, even when progress is at or above target. A task
     * counted in steps is reached when its count meets the current step (isRepeatLimitReached).
     */
    open val isReached: Boolean get() = !isDone && (progress >= target || isRepeatLimitReached())

    open val isDone: Boolean get() = app.prefs.PreferenceUtils.getBoolean("CoinTask", "${taskKey}Done", false)

    open fun reset() {
        app.prefs.PreferenceUtils.putInt(0, "CoinTask", "${taskKey}Progress")
        app.prefs.PreferenceUtils.putBoolean("CoinTask", "${taskKey}Done", false)
    }

    open fun markDone() {
        app.prefs.PreferenceUtils.putBoolean("CoinTask", "${taskKey}Done", true)
    }

    open fun setProgress(n: Int) {
        app.prefs.PreferenceUtils.putInt(n, "CoinTask", "${taskKey}Progress")
    }

    // The other names the callers read these by.
    val id: String get() = taskKey
    val taskId: String get() = taskKey
    val taskType: String get() = taskKey
    val type: String get() = taskKey
    val nameID: Int get() = TaskCenterManager.getTitleRes(this)
    open val name: String get() = taskKey
    val coins: Int get() = reward
    val points: Int get() = reward
    /** Still to be done today (the coins it can still earn count toward the task center's total). */
    val ready: Boolean get() = isAvailable()
    val completed: Boolean get() = isDone
    var count: Int
        get() = progress
        set(value) = setProgress(value)

    fun isClaimable(): Boolean = isReached

    open fun isAvailable(): Boolean = !isDone

    open fun isRepeatLimitReached(): Boolean = false

    /** One more doing of the task: progress goes up by delta. */
    open fun recordRepeat(delta: Int) = setProgress(progress + delta)

    /** Claimed: a plain task is done. */
    open fun advanceStep() = markDone()

    open fun markDoneUnlessNewUser() = reset()

    open fun refresh() {}
}
