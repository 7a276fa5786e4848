/*
 * Tracks one coin task entirely in the "CoinTask" preferences, under taskKey plus Progress, Step,
 * RepeatCount or Done, so the getters read storage and not fields. recordRepeat counts repeats and
 * sets Progress to 1 once the target is met. advanceStep moves to the next entry of taskStepMap or
 * marks the task finished. reset zeroes the counters for stepped tasks.
 */
package app.coin.task

import app.core.TestSolutionUtils
import app.prefs.PreferenceUtils
import app.tasks.TaskItem
import app.core.AppHelpers

class UpdateCoinTask(
    taskKey: String,
    var title: String,
    val taskStepMap: Map<Int, Int>,
    var content: String,
    val maxProgress: Int,
    var repeatLimit: Int
) : TaskItem(taskKey, maxProgress, 1) {

    override val progress: Int
        get() = PreferenceUtils.getInt(0, "CoinTask", "${taskKey}Progress")

    override fun isRepeatLimitReached(): Boolean {
        // A finished task never reports its repeat limit as reached.
        return if (isDone) {
            false
        } else {
            PreferenceUtils.getInt(0, "CoinTask", "${taskKey}RepeatCount") >= repeatLimit
        }
    }

    override val isDone: Boolean
        get() = PreferenceUtils.getBoolean("CoinTask", "${taskKey}Done", false)

    override fun reset() {
        if (taskStepMap.isNotEmpty()) {
            PreferenceUtils.putInt(0, "CoinTask", "${taskKey}Progress")
            AppHelpers.logCoinTask("${taskKey}Done", false)
            PreferenceUtils.putInt(0, "CoinTask", "${taskKey}Step")
            PreferenceUtils.putInt(0, "CoinTask", "${taskKey}RepeatCount")
        }
    }

    override fun advanceStep() {
        if (taskStepMap.isNotEmpty()) {
            // The stored step is compared with the last index. With three entries, step 1 becomes
            // 2, while step 2 logs the task as done instead.
            if (PreferenceUtils.getInt(0, "CoinTask", "${taskKey}Step")
                != taskStepMap.size - 1
            ) {
                PreferenceUtils.putInt(
                    PreferenceUtils.getInt(0, "CoinTask", "${taskKey}Step") + 1,
                    "CoinTask", "${taskKey}Step"
                )

                // The step was already written, so the rebuilt definition reads the new step and
                // supplies its limit and strings. If no definition matches, the fields stay
                // unchanged.
                val taskConfigMap = TestSolutionUtils.buildDefaultItems().find { it.taskKey == taskKey }
                taskConfigMap?.createCoinTask()?.let {
                    repeatLimit = it.repeatLimit
                    title = it.title
                    content = it.content
                }
            } else {
                AppHelpers.logCoinTask("${taskKey}Done", true)
            }
        } else {
            // A task without steps is marked done straight in the preferences.
            PreferenceUtils.putBoolean("CoinTask", "${taskKey}Done", true)
        }
    }

    override fun recordRepeat(delta: Int) {
        // Once Progress equals maxProgress, further repeats are not counted.
        if (PreferenceUtils.getInt(0, "CoinTask", "${taskKey}Progress") == maxProgress) {
            return
        }
        PreferenceUtils.putInt(PreferenceUtils.getInt(0, "CoinTask", "${taskKey}RepeatCount") + 1, "CoinTask", "${taskKey}RepeatCount")
        if (taskStepMap.isEmpty()) {
            // A stepless task completes when the count reaches or passes repeatLimit.
            if (PreferenceUtils.getInt(0, "CoinTask", "${taskKey}RepeatCount") >= repeatLimit) {
                PreferenceUtils.putInt(1, "CoinTask", "${taskKey}Progress")
            }
        } else {
            // A stepped task completes only when the count equals the last key exactly. With keys
            // 1, 3 and 5, that happens at 5.
            if (PreferenceUtils.getInt(0, "CoinTask", "${taskKey}RepeatCount") == taskStepMap.keys.toList()[taskStepMap.size - 1]) {
                PreferenceUtils.putInt(1, "CoinTask", "${taskKey}Progress")
            }
        }
    }

}
