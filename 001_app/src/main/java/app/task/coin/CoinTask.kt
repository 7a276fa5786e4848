/*
 * A task whose done state lives in preferences, in the CoinTask group under its name plus Done, so
 * it persists across instances. Progress is kept only in memory and starts at 0 for each instance.
 */
package app.task.coin

import app.prefs.PreferenceUtils
import app.tasks.TaskItem

class CoinTask(
    type: Int,
    name: String,
    taskKey: String,
    val target: String,
    val extra: String,
    val group: String
) : TaskItem(name, type, 1) {

    private var progressCount = 0

    override val isDone: Boolean get() {
        return PreferenceUtils.getBoolean("CoinTask", "${this.name}Done", false)
    }

    override fun isAvailable(): Boolean {
        // Available exactly while the stored done flag is false.
        return !isDone
    }

    override val progress: Int get() = progressCount

    override fun setProgress(newProgress: Int) {
        this.progressCount = newProgress
    }

    public override fun markDone() {
        PreferenceUtils.putBoolean("CoinTask", "${this.name}Done", true)
    }

    public override fun markDoneUnlessNewUser() {
        if (this.name != "new_user") {
            PreferenceUtils.putBoolean("CoinTask", "${this.name}Done", false)
        }
    }
}
