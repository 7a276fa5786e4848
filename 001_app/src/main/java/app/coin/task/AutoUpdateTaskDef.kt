/*
 * Builds a live UpdateCoinTask from a definition. The step stored under taskKey plus "Step" in the
 * "CoinTask" preferences picks a count from the map's keys, and that count selects the title and
 * content strings.
 */
package app.coin.task

import app.ads.AdManager
import app.di.BaseApplication
import app.prefs.PreferenceUtils

data class AutoUpdateTaskDef(
    val taskKey: String,
    val taskCountToTitleResIdMap: Map<Int, Int>,
    val taskSingleContentResId: Int,
    val taskContentResId: Int
) {
    fun createCoinTask(): UpdateCoinTask {
        val currStep = PreferenceUtils.getInt(0, "CoinTask", "${taskKey}Step")
        // Keys follow the map's iteration order, so step 0 means the first key. An empty map or an
        // out-of-range step throws IndexOutOfBoundsException.
        val taskCount = taskCountToTitleResIdMap.keys.toList()[currStep]
        val titleResId = taskCountToTitleResIdMap[taskCount]
        val maxProgress = AdManager.nextRandom(100)
        var title = ""
        if (titleResId != null) {
            title = BaseApplication.instance.resources.getString(titleResId)
        }
        // A count of 1 uses the string without an argument. Any other count is formatted in, so a
        // count of 3 gives getString(taskContentResId, 3).
        val content = if (taskCount == 1) {
            BaseApplication.instance.resources.getString(taskSingleContentResId)
        } else {
            BaseApplication.instance.resources.getString(taskContentResId, taskCount)
        }
        // The chosen count also becomes the task's repeatLimit.
        return UpdateCoinTask(taskKey, title, taskCountToTitleResIdMap, content, maxProgress, taskCount)
    }

    override fun toString(): String =
        "AutoUpdateTask(taskKey=$taskKey, taskCountToTitleResIdMap=$taskCountToTitleResIdMap, " +
            "taskSingleContentResId=$taskSingleContentResId, taskContentResId=$taskContentResId)"
}
