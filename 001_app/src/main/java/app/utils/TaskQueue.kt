package app.utils

import android.util.SparseArray
import app.mainactivity.tasks.MainActivityTask
import app.selrodex.ForegroundTracker
import mobi.elmerio.selvolix.activity.MainActivity

/**
 * The queue of home and main-screen popups. Tips and bonus popups are registered under their type
 * ids; the active set holds the tips, plus the bonus popups in mode 2 (the homepage test). The
 * main activity walks the active set in id order, one popup per pass (MainActivityTask kind 0).
 */
object TaskQueue {
    /** 1 normally, 2 in the homepage test, which also offers the bonus popups. */
    @JvmField
    var mode: Int = 1

    /** The position in the active set that the next pass looks at. */
    @JvmField
    var index: Int = 0

    /** True while a pass is walking the set. */
    @JvmField
    var isRunning: Boolean = false

    /** Popups shown in this session. */
    @JvmField
    var shownCount: Int = 0

    @JvmField
    val tipTasks = SparseArray<Any>()

    @JvmField
    val bonusTasks = SparseArray<Any>()

    @JvmField
    val activeTasks = SparseArray<Any>()

    val tipCallbacks: SparseArray<Any>
        get() = tipTasks

    val bonusCallbacks: SparseArray<Any>
        get() = bonusTasks

    val allCallbacks: SparseArray<Any>
        get() = activeTasks

    val tasks: SparseArray<Any>
        get() = activeTasks

    @JvmStatic
    fun registerTip(task: Any, tipType: TipType) {
        tipTasks.put(tipType.id, task)
        activeTasks.put(tipType.id, task)
    }

    @JvmStatic
    fun register(task: Any, tipType: TipType) = registerTip(task, tipType)

    /** The task is a tip, and in mode 2 also a bonus popup. */
    @JvmStatic
    fun registerWithBonus(task: Any, tipType: TipType, bonusType: BonusType) {
        registerTip(task, tipType)
        bonusTasks.put(bonusType.id, task)
        if (mode == 2) {
            activeTasks.put(bonusType.id, task)
        }
    }

    @JvmStatic
    fun register(task: Any, tipType: TipType, bonusType: BonusType) = registerWithBonus(task, tipType, bonusType)

    /** Rebuilds the active set for the current mode. */
    @JvmStatic
    fun reload() {
        activeTasks.clear()
        for (i in 0 until tipTasks.size()) {
            activeTasks.put(tipTasks.keyAt(i), tipTasks.valueAt(i))
        }
        if (mode == 2) {
            for (i in 0 until bonusTasks.size()) {
                activeTasks.put(bonusTasks.keyAt(i), bonusTasks.valueAt(i))
            }
        }
        reset()
    }

    @JvmStatic
    fun reset() {
        index = 0
        isRunning = false
    }

    /** Runs the next step of the current pass on the main activity. */
    @JvmStatic
    fun scheduleNext() {
        val activity = mainActivity() ?: return reset()
        isRunning = false
        activity.handler.post(MainActivityTask(activity, 0))
    }

    /** Offers the queued popups now, when the main activity is in front. */
    @JvmStatic
    fun flush() {
        mainActivity()?.checkPendingPopup()
    }

    private fun mainActivity(): MainActivity? =
        (ForegroundTracker.getInstance().currentActivity?.get()) as? MainActivity
}
