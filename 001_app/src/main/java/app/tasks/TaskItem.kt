package app.tasks

/**
 * Progress and the done flag live in the "CoinTask" preferences under "<taskKey>Progress" and
 * "<taskKey>Done".
 */
open class TaskItem(val taskKey: String, val reward: Int, val target: Int) {

    open fun getProgress(): Int = app.prefs.PreferenceUtils.getInt(0, "CoinTask", "${taskKey}Progress")

    /**
     * A task marked done never counts as reached, even when progress is at or above target.
     */
    open fun isReached(): Boolean = !isDone() && getProgress() >= target

    open fun isDone(): Boolean = app.prefs.PreferenceUtils.getBoolean("CoinTask", "${taskKey}Done", false)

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
}
