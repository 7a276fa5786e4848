package achievement

import app.tasks.TaskCenterManager

object AchievementManager {
    /** Completes the achievement task named [taskKey] (e.g. "BuyNewYearSticker"). */
    @JvmStatic
    fun unlock(taskKey: String) = TaskCenterManager.completeTask(taskKey)
}
