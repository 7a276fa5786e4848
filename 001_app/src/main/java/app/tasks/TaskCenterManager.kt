package app.tasks

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.issue.IssueBridge
import app.mainpage.HomeFragment
import app.picker.AvatarPicker
import app.prefs.PreferenceUtils
import app.task.gift.GiftTaskManager
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.selvolix.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The task center: the day's coin tasks (their state lives in the "CoinTask" preferences), the
 * gift counter, and the daily sign-in streak (in the "sign_in_day" preferences).
 */
object TaskCenterManager {
    /** Coins of each day of the 7-day sign-in streak. */
    private val signInRewards = intArrayOf(20, 30, 40, 50, 60, 80, 100)

    @JvmStatic
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** Set to true whenever a task's progress or state changes. */
    @JvmStatic
    val changeEvents = MutableLiveData<Boolean>()

    @JvmStatic
    val stateLiveData: LiveData<Boolean> get() = changeEvents

    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: TaskCenterManager get() = this

    @JvmStatic
    fun getInstance(): TaskCenterManager = this

    @JvmStatic
    fun getDelegate(): TaskCenterManager = this

    @JvmStatic
    fun getTaskRecorder(): TaskCenterManager = this

    @JvmStatic
    fun getTasks(): List<TaskItem> = GiftTaskManager.loadTasks()

    /** The tasks claimed in place (the gift box's); a coin task is claimed through the claim dialog (openTask). */
    @get:JvmName("tasksValue")
    val tasks: List<TaskItem> get() = GiftTaskManager.getTasks()

    @get:JvmName("visibleTasksValue")
    val visibleTasks: List<TaskItem> get() = getVisibleTasks()

    /**
     * The rows only the function group counts (CreateAvatarActionDispatcher's tries, CreateAvatarActivity's save); the
     * control group counts tops, pants and avatars under the older names.
     */
    private val functionGroupTaskKeys = setOf(
        "CreateFemaleAvatar", "TryHighHeels", "TryBlackItem", "TrySportShoes", "TryLongSleeve", "TryDenimItem",
        "TryChristmasItem", "TryGlasses"
    )

    /**
     * The tasks the user's group counts: a task whose step count is reached stays listed (the list shows done ones as
     * done).
     */
    @JvmStatic
    fun getVisibleTasks(): List<TaskItem> =
        if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) getTasks()
        else getTasks().filter { it.taskKey !in functionGroupTaskKeys }

    fun dailyTasks(): List<TaskItem> = getVisibleTasks()

    fun achievementTasks(): List<TaskItem> = GiftTaskManager.getTasks()

    fun completedCount(): Int = getVisibleTasks().count { it.isDone }

    fun totalCount(): Int = getVisibleTasks().size

    @JvmStatic
    fun getAvailableTaskCount(): Int = getVisibleTasks().count { !it.isDone }

    /** The coins the listed tasks can still earn today. */
    @JvmStatic
    fun getTotalReward(): Int = getVisibleTasks().filter { it.ready }.sumOf { it.reward }

    fun getGiftProgress(): Int = GiftTaskManager.getAccumulatedCount()

    fun getGiftTarget(): Int = GiftTaskManager.getDailyLimit()

    @JvmStatic
    fun findTask(taskKey: String): TaskItem? = getTasks().firstOrNull { it.taskKey == taskKey } ?: tasks.firstOrNull { it.taskKey == taskKey }

    @JvmStatic
    fun hasTask(taskKey: String): Boolean = findTask(taskKey) != null

    @JvmStatic
    fun isAdRewardTask(taskKey: String): Boolean = hasTask(taskKey)

    @JvmStatic
    fun canClaim(task: TaskItem): Boolean = GiftTaskManager.isClaimable(task)

    /**
     * The older task names the screens count under while the remote function switch is off, and
     * the listed default tasks (TestSolutionUtils.buildDefaultItems) of the same doing.
     */
    private val listedTaskKeys = mapOf(
        "CreateAvatarTask" to "CreateAvatar", "TopsTask" to "TryClothes", "PantsTask" to "TryClothes",
        "BuyMakeupTask" to "BuyMakeupItem", "ShareAvatarTask" to "SavePose", "SharePhotoTask" to "SavePhoto",
        "VoteTask" to "Vote", "ShareStickerTask" to "SaveShareSticker"
    )

    /** Counts one more doing of the task named taskKey; a done task counts no more. */
    @JvmStatic
    fun incrementTask(taskKey: String) {
        val task = findTask(listedTaskKeys[taskKey] ?: taskKey) ?: return
        if (task.isDone) return
        task.recordRepeat(1)
        GiftTaskManager.accumulate(task)
        changeEvents.postValue(true)
    }

    /** A doing named by its task (a share, a New Year sticker bought) is done once more: it counts, as incrementTask. */
    @JvmStatic
    fun completeTask(taskKey: String) = incrementTask(taskKey)

    /** Claims the task: moves it to its next step or marks it done. */
    @JvmStatic
    fun completeTask(task: TaskItem) {
        task.advanceStep()
        changeEvents.postValue(true)
    }

    fun markCompleted(task: TaskItem) = completeTask(task)

    /**
     * The try-on rows (ShopUtils.buildPromoList) by the clothes catalogue's item attribute ("attribute" list) that
     * makes a try count for them.
     */
    private val tryOnAttributeTasks = mapOf(
        "high_heels" to "TryHighHeels", "black" to "TryBlackItem", "sport_shoes" to "TrySportShoes",
        "long_sleeve" to "TryLongSleeve", "denim" to "TryDenimItem", "christmas" to "TryChristmasItem"
    )

    /**
     * Trying a clothes item (a suit's part each) counts for the try-on rows of its kind: glasses by its group, the
     * others by its attributes. The try itself is counted by the editor (TryClothes), once per tap.
     */
    @JvmStatic
    fun handleClothesTask(item: Any?) {
        val unit = item as? ClothesUIUnitInfo ?: return
        if (unit.groupType == "glasses") incrementTask("TryGlasses")
        unit.attributes.distinct().mapNotNull { tryOnAttributeTasks[it] }.forEach { incrementTask(it) }
    }

    /** Buying a clothes item counts for the buying row of its kind: a ring (attribute "ring") for BuyRingsItem. */
    @JvmStatic
    fun handleClothesUnit(item: Any?) {
        if ((item as? ClothesUIUnitInfo)?.attributes?.contains("ring") == true) incrementTask("BuyRingsItem")
    }

    @JvmStatic
    fun handleFeatureCell(item: Any?) {
        incrementTask("BuyMakeupItem")
    }

    /** A new day resets the day's tasks and the day's shown-flags. */
    @JvmStatic
    fun resetCoinTaskIfNeeded() {
        val today = dateFormat.format(Calendar.getInstance().time)
        val lastReset = PreferenceUtils.getString("CoinTask", "lastResetDate", "")
        if (lastReset == today) return
        // The first day has nothing to reset: what was done before its first check (a new user's
        // first avatar) counts.
        if (lastReset.isNotEmpty()) GiftTaskManager.resetDaily()
        PreferenceUtils.putBoolean("CoinTask", "isTaskCenterShownToday", false)
        PreferenceUtils.putBoolean("CoinTask", "isTaskDialogShownToday", false)
        PreferenceUtils.putString("CoinTask", "lastResetDate", today)
        changeEvents.postValue(true)
    }

    /** Whole days from the date (dateFormat) to today; -1 for no or a bad date. */
    @JvmStatic
    fun daysSince(date: String?): Int {
        val then = try {
            dateFormat.parse(date ?: "")
        } catch (e: Exception) {
            null
        } ?: return -1
        val today = dateFormat.parse(dateFormat.format(Calendar.getInstance().time))!!
        return Math.round((today.time - then.time) / (24.0 * 60 * 60 * 1000)).toInt()
    }

    @JvmStatic
    fun needsSignInToday(): Boolean = daysSince(PreferenceUtils.getString("sign_in_day", "sign_in_date", "")) != 0

    @JvmStatic
    fun shouldShowSignIn(): Boolean = needsSignInToday()

    @JvmStatic
    fun getConsecutiveSignInDays(): Int = PreferenceUtils.getInt(0, "sign_in_day", "sign_in_days")

    /** Signs in today: the day after a sign-in adds one to the streak, a longer gap restarts it. */
    @JvmStatic
    fun advanceSignIn() {
        val gap = daysSince(PreferenceUtils.getString("sign_in_day", "sign_in_date", ""))
        if (gap == 0) return
        val days = if (gap == 1) getConsecutiveSignInDays() % 7 + 1 else 1
        PreferenceUtils.putInt(days, "sign_in_day", "sign_in_days")
        PreferenceUtils.putString("sign_in_day", "sign_in_date", dateFormat.format(Calendar.getInstance().time))
    }

    @JvmStatic
    fun handlePushSignIn() = advanceSignIn()

    @JvmStatic
    fun getSignInReward(day: Int): Int = signInRewards[(day - 1).coerceIn(0, signInRewards.size - 1)]

    /** The new task-row look, when the remote task center UI type is set. */
    @JvmStatic
    fun isNewUIType(): Boolean =
        IssueBridge.getStringFromIssue("issue-84rszz8jx", "task_center_ui_type", "default") != "default"

    /** The title of a task row, by its kind. */
    @JvmStatic
    fun getTitleRes(task: TaskItem?): Int = when (task?.taskKey) {
        "TopsTask", "PantsTask" -> R.string.pk_template_recommend
        "TryClothes", "TryBlackItem", "TryLongSleeve", "TryDenimItem", "TryChristmasItem" -> R.string.task_title_try_clothes
        "TryGlasses" -> R.string.task_title_try_glasses
        "BuyNewYearSticker" -> R.string.task_title_buy_stickers
        "FaceTask", "TryFaceColor" -> R.string.pk_face_wear
        "ShoesTask", "TrySportShoes", "TryHighHeels" -> R.string.pk_shoes_wear
        "ShareStickerTask", "SaveShareSticker" -> R.string.pk_share_sticker
        "VoteTask", "Vote" -> R.string.pk_vote
        "ShareAvatarTask", "SavePose" -> R.string.pk_share_avatar
        "CreateAvatarTask", "CreateAvatar", "CreateFemaleAvatar" -> R.string.pk_avatar_create
        "ChallengeTask" -> R.string.pk_photo_challenge
        "BuyMakeupTask", "BuyMakeupItem" -> R.string.pk_makeup_buy
        "BuyAccessory", "BuyRingsItem", "BuyDogDecoration" -> R.string.pk_accessory_buy
        else -> R.string.pk_template_change
    }

    @JvmStatic
    fun getRewardResFromTask(task: TaskItem?): Int = getTitleRes(task)

    /** Coins of a task: the configured default. */
    @JvmStatic
    fun coinReward(default: Int): Int = default

    @JvmStatic
    fun rewardFor(default: Int): Int = default

    /** Coins of an auto-update task: the configured default. */
    @JvmStatic
    fun nextRandom(default: Int): Int = default

    /**
     * Goes where the task is done, through home's own entries: the closet, face and makeup editors, Background, Poses,
     * the challenges and the photo, Vote and Stickers tabs; a new avatar through the gallery's creation (the task
     * center's page keeps it for its result, request 0, Source "Mission"; the task dialog hands it to home). A dialog
     * showing the tasks closes first; the task center's page closes before a tab opens under it.
     */
    @JvmStatic
    fun navigateToTask(task: Any?, fragment: Fragment) {
        val activity = fragment.activity ?: return
        val home = activity.supportFragmentManager.findFragmentByTag("Home") as? HomeFragment ?: return
        val isDialog = fragment is DialogFragment
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        val tab = { open: HomeFragment.() -> Unit -> if (!isDialog) fragment.parentFragmentManager.popBackStack(); home.open() }
        when ((task as? TaskItem)?.taskKey) {
            "CreateAvatar", "CreateAvatarTask", "CreateFemaleAvatar" ->
                if (isDialog) AvatarPicker.open(home, 1, true, 9, "TaskCenter") else AvatarPicker.open(fragment, 0, true, 8, "TaskCenter")
            "TryFaceColor", "FaceTask" -> home.openFaceEditor()
            "BuyMakeupItem", "BuyMakeupTask" -> home.openBeautyEditor()
            "BuyDogDecoration" -> home.openBackgroundDecoration()
            "SavePose", "ShareAvatarTask" -> home.openMineDex()
            "ChallengeTask" -> home.openChallenge()
            "SavePhoto", "SharePhotoTask" -> tab { openPhotoEditor() }
            "Vote", "VoteTask" -> tab { openPkVoting() }
            "SaveShareSticker", "ShareStickerTask", "BuyNewYearSticker" -> tab { openStickers() }
            // The closet's rows: trying clothes on (TryClothes, the try-on rows), buying rings.
            else -> home.openClothesEditor()
        }
    }
}
