package app.task.gift

import app.ads.AdManager
import app.core.ShopUtils
import app.core.TestSolutionUtils
import app.prefs.PreferenceUtils
import app.tasks.TaskItem
import app.tasks.TaskManager

object GiftTaskManager : TaskManager {
    val dailyGiftLimit = 5
    private val giftTask = TaskItem(
        "GiftTaskAccumulate",
        AdManager.rewardFor(1000),
        Int.MAX_VALUE
    )
    private var tasks = listOf<TaskItem>()
    private val taskList = listOf(giftTask)

    override fun undoClaim() {
        // Takes one full daily allotment back off the counter; the coercion keeps the count from
        // going negative when fewer than dailyGiftLimit were accumulated.
        giftTask.count = (giftTask.count - dailyGiftLimit).coerceAtLeast(0)
        PreferenceUtils.putBoolean("CoinTask", "isNonFirstTaskGift", true)
    }

    override fun resetDaily() {
        for (i in loadTasks()) {
            i.reset()
        }
        giftTask.reset()
        val defaults = TestSolutionUtils.getDefaultActionNames()
        // Rebuilds the list eagerly so the reset tasks are replaced by a fresh promo list followed
        // by the default actions.
        tasks = ShopUtils.buildPromoList() + defaults
        PreferenceUtils.putBoolean("CoinTask", "isGiftClaimedCurrentDay", false)
    }

    override fun accumulate(task: TaskItem) {
        task.refresh()
        // Counting stops once the day's gift is marked claimed or the counter reaches
        // dailyGiftLimit, so the count never exceeds 5 through this path.
        if (!PreferenceUtils.getBoolean("CoinTask", "isGiftClaimedCurrentDay", false)
            && giftTask.count < dailyGiftLimit
        ) {
            giftTask.count++
        }
    }

    override fun getTotalReward() =
        loadTasks().filter { it.ready }.sumOf { it.reward }

    override fun getTasks(): List<TaskItem> {
        return taskList
    }

    override fun getAccumulatedCount() =
        giftTask.count

    override fun isClaimable(taskItem: TaskItem): Boolean {
        // Only the single gift task qualifies, and only after at least dailyGiftLimit
        // accumulations.
        return taskItem == giftTask && taskItem.count >= dailyGiftLimit
    }

    override fun getDailyLimit() = dailyGiftLimit

    override fun getUncompletedCount() = loadTasks().count { !it.completed }

    override fun loadTasks(): List<TaskItem> {
        // Lazy fill: an empty list is rebuilt on every call, so an empty promo list plus empty
        // defaults is rebuilt each time.
        if (tasks.isEmpty()) {
            val defaults = TestSolutionUtils.getDefaultActionNames()
            tasks = ShopUtils.buildPromoList() + defaults
        }
        return tasks
    }
}
