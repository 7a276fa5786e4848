/*
 * Keeps a daily gift counter, giftTask, beside a lazily built list of promo and default tasks.
 * accumulate raises the counter up to dailyGiftLimit, but only while the preference flag says the
 * day's gift is unclaimed. isClaimable reports when the counter reaches the limit, and undoClaim
 * takes one limit's worth back. resetDaily resets every task, rebuilds the list and clears the
 * claimed flag, so counting can start again.
 */
package app.task.gift

import app.core.ShopUtils
import app.core.TestSolutionUtils
import app.prefs.PreferenceUtils
import app.tasks.TaskItem
import app.tasks.TaskCenterManager

object GiftTaskManager {
    val dailyGiftLimit = 5
    private val giftTask = TaskItem(
        "GiftTaskAccumulate",
        TaskCenterManager.rewardFor(1000),
        Int.MAX_VALUE
    )
    private var tasks = listOf<TaskItem>()
    private val taskList = listOf(giftTask)

    fun undoClaim() {
        // For example, a count of 7 becomes 2, and a count of 3 becomes 0 because of
        // coerceAtLeast.
        giftTask.count = (giftTask.count - dailyGiftLimit).coerceAtLeast(0)
        PreferenceUtils.putBoolean("CoinTask", "isNonFirstTaskGift", true)
    }

    fun resetDaily() {
        for (i in loadTasks()) {
            i.reset()
        }
        giftTask.reset()
        val defaults = TestSolutionUtils.getDefaultActionNames()
        // The list is replaced after the old items are reset, so the next loadTasks returns
        // freshly built items.
        tasks = ShopUtils.buildPromoList() + defaults
        PreferenceUtils.putBoolean("CoinTask", "isGiftClaimedCurrentDay", false)
    }

    fun accumulate(task: TaskItem) {
        task.refresh()
        // With a limit of 5, a sixth call leaves the count at 5. The task passed in is refreshed
        // either way.
        if (!PreferenceUtils.getBoolean("CoinTask", "isGiftClaimedCurrentDay", false)
            && giftTask.count < dailyGiftLimit
        ) {
            giftTask.count++
        }
    }

    fun getTotalReward() =
        loadTasks().filter { it.ready }.sumOf { it.reward }

    fun getTasks(): List<TaskItem> {
        // Returns only the gift task, not the promo and default list from loadTasks.
        return taskList
    }

    fun getAccumulatedCount() =
        giftTask.count

    fun isClaimable(taskItem: TaskItem): Boolean {
        return taskItem == giftTask && taskItem.count >= dailyGiftLimit
    }

    fun getDailyLimit() = dailyGiftLimit

    fun getUncompletedCount() = loadTasks().count { !it.completed }

    fun loadTasks(): List<TaskItem> {
        // The list is built on first use. If both sources give nothing, it is rebuilt on every
        // call.
        if (tasks.isEmpty()) {
            val defaults = TestSolutionUtils.getDefaultActionNames()
            tasks = ShopUtils.buildPromoList() + defaults
        }
        return tasks
    }
}
