/*
 * Holds the task center's screen state as LiveData: the task list, claim counts, badge state and
 * one-shot events for the fragment to observe. Button handlers such as claimTask, goToTask and
 * skipTask log analytics and then post an Event or a new task state. openTask either selects a
 * known task or asks for one to be opened. TaskListLambda rebuilds the task list whenever
 * TaskCenterManager.changeEvents or taskState changes, and taskState also decides each pending
 * task's button, so skipTask and clearAlert feed back into the list. The *View properties expose
 * the mutable sources as read-only LiveData, some through unchecked casts whose element types
 * senders must match.
 */
package app.taskcenter

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.adbanner.FunctionObserver
import app.avatar4.Event
import app.clothes.ui2.LiveDataForwarder
import app.coin.task.UpdateCoinTask
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import app.tasks.TaskCenterManager
import app.tasks.TaskItem
import app.utils.TextFilterUtils
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import task.ui.ClothesEvent
import task.ui.TaskItemState
import app.ads.AdManager

class TaskCenterViewModel : ViewModel() {
    /**
     * Holds the current ClothesEvent or null. TaskListLambda kind 0 reuses it for the task it
     * names, so changing it changes that task's button.
     */
    val taskState = MutableLiveData<Any?>()
    val claimEvents = MediatorLiveData<Any?>()
    val goEvents = MutableLiveData<Event<TaskItem>>()
    val claimRequests = MutableLiveData<Any?>()
    val rewardRequests = MutableLiveData<Any?>()
    val openTaskRequests = MutableLiveData<Event<String>>()
    val openedTaskKey = MutableLiveData<Any?>()
    val resultEvents = MutableLiveData<Event<Any?>>()
    val dismissEvents = MutableLiveData<Any?>()
    val alertVisible = MutableLiveData<Any?>()
    val giftStateEvent = MutableLiveData<Event<Int>>()
    val adState = MutableLiveData<Int>()
    val makeAvatarEvent = MutableLiveData<Event<Any>>()
    val avatarActionEvent = MutableLiveData<Event<Any>>()
    val exitEvent = MutableLiveData<Event<Any>>()
    val exitAppEvent = MutableLiveData<Event<Any>>()

    /** The gift box's button changes: the string of the button pressed, and its detail. */
    val giftButtonEvents = MutableLiveData<Event<Pair<Int, Any?>>>()

    /** Closes the task center: the fragment pops itself on this exit event, staying in the app. */
    fun closeTaskCenter() {
        exitEvent.value = Event(ExitFragment(false))
    }

    /**
     * Both sources forward into this mediator, and map then rebuilds the whole list with
     * TaskListLambda kind 1, so a change in either source yields a fresh list.
     */
    val tasks: LiveData<Any?> =
        MediatorLiveData<Any?>().apply {
            addSource(
                TaskCenterManager.changeEvents as LiveData<Any?>,
                FunctionObserver(
                    14,
                    LiveDataForwarder(this, 2)
                )
            )
            addSource(
                taskState,
                FunctionObserver(
                    14,
                    LiveDataForwarder(this, 3)
                )
            )
        }.map(TaskListLambda(this, 1))

    /**
     * counterPairMapper turns each change event into a pair, which the init block below unpacks
     * into claimEvents.
     */
    val claimableCount: LiveData<Any?> =
        (TaskCenterManager.changeEvents as LiveData<Any?>)
            .map(counterPairMapper)

    /**
     * This block must stay after claimableCount: properties and init blocks run in declaration
     * order, so placed earlier, claimableCount would still be null here.
     */
    init {
        // The gift box's bar (TaskCenterFragment): each count of the box, as (target, progress).
        claimEvents.addSource(claimableCount) {
            val (progress, target) = it as Pair<*, *>
            claimEvents.value = Event(Pair(target, progress))
        }
    }

    /**
     * Declared after claimableCount, which it needs already initialized.
     */
    val badgeVisible: MediatorLiveData<Any?> =
        MediatorLiveData<Any?>().apply {
            addSource(
                claimableCount,
                FunctionObserver(
                    14,
                    LiveDataForwarder(
                        this,
                        1
                    )
                )
            )
        }

    /**
     * The cast is unchecked, so a value of another type posted to claimEvents fails only when an
     * observer reads it.
     */
    @Suppress("UNCHECKED_CAST")
    val claimEventsView: LiveData<Event<Pair<Int, Int>>> = claimEvents as LiveData<Event<Pair<Int, Int>>>
    val goEventsView: LiveData<Event<TaskItem>> = goEvents
    @Suppress("UNCHECKED_CAST")
    val claimRequestsView: LiveData<Event<Any?>> = claimRequests as LiveData<Event<Any?>>
    @Suppress("UNCHECKED_CAST")
    val rewardRequestsView: LiveData<Event<Any?>> = rewardRequests as LiveData<Event<Any?>>
    val openTaskRequestsView: LiveData<Event<String>> = openTaskRequests

    /**
     * TaskStatusMapper kind 0 handles each openedTaskKey value for this mediator; kind 1 does the
     * same for dismissEvents below.
     */
    val openedTask: MediatorLiveData<Any?> =
        MediatorLiveData<Any?>().apply {
            addSource(
                openedTaskKey,
                FunctionObserver(
                    14,
                    TaskStatusMapper(this@TaskCenterViewModel, this, 0)
                )
            )
        }

    val resultEventsView: LiveData<Event<Any?>> = resultEvents

    val dismissState: MediatorLiveData<Any?> =
        MediatorLiveData<Any?>().apply {
            addSource(
                dismissEvents,
                FunctionObserver(
                    14,
                    TaskStatusMapper(this@TaskCenterViewModel, this, 1)
                )
            )
        }

    val alertVisibleView: LiveData<Any?> = alertVisible

    /**
     * These are plain fields, not LiveData, so changing them notifies no observer.
     */
    var stickerItem: StickerItemInfo? = null
    var stickerId: String? = null
    var pendingCallback: Any? = null

    fun openTask(taskKey: String) {
        // A key matching a task's id is selected directly; TextUtils.equals also accepts nulls.
        // Otherwise a request Event is posted only if the manager has the key, and unknown keys do
        // nothing.
        val hasTask = TaskCenterManager.instance.tasks.any { TextUtils.equals(it.id, taskKey) }
        if (hasTask) {
            openedTaskKey.value = taskKey
            return
        }
        if (TaskCenterManager.instance.hasTask(taskKey)) {
            openTaskRequests.value = Event(taskKey)
        }
    }

    fun clearAlert() {
        alertVisible.value = false
        // taskState is reset only when set, since setting null again would still emit and rebuild
        // the task list.
        if (taskState.value != null) {
            taskState.value = null
        }
    }

    fun claimTask(taskItem: TaskItem) {
        IssueBridge.runOrQueue(ExperimentToggleTask("app_dailymisson_claimbutton_click", 0))
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_TaskCenter_Claim_Clicked",
            "Task",
            taskItem.taskKey
        )
        AdManager.logEvent("task_center_claim_click")
        IssueBridge.runOrQueue(ExperimentToggleTask("app_taskcenter_claim_click", 5))
        TextFilterUtils.logFunctionEvent("alltasks_claim_clicked")
        // The extra updatedtask event is logged only for an UpdateCoinTask with a non-empty step
        // map.
        if (taskItem is UpdateCoinTask && taskItem.taskStepMap.isNotEmpty()) {
            TextFilterUtils.logFunctionEvent("updatedtask_claim_clicked")
        }
        // claimRequestsView exposes this as LiveData<Event<Any?>>, so only Event values belong
        // here.
        claimRequests.value = Event(taskItem)
    }

    fun goToTask(taskItem: TaskItem) {
        IssueBridge.runOrQueue(ExperimentToggleTask("app_dailymisson_gobutton_click", 0))
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_TaskCenter_Go_Clicked",
            "Item",
            taskItem.taskKey
        )

        AdManager.logEvent("task_center_go_clicked")
        TextFilterUtils.logFunctionEvent("alltasks_go_clicked")
        if (taskItem is UpdateCoinTask && taskItem.taskStepMap.isNotEmpty()) {
            TextFilterUtils.logFunctionEvent("updatedtask_go_clicked")
        }
        // testMode adds a separate test event before the go Event is posted.
        if (AdManager.testMode) {
            app.dispatch3.AnalyticsLogger.logEvent("task_alert_test_go_clicked")
        }
        goEvents.value = Event(taskItem)
    }

    fun skipTask(taskItem: TaskItem) {
        app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_Skip_Clicked")
        // AD_SKIP on taskState rebuilds the list. The skipped task keeps this state until
        // taskState changes, unless it is an UpdateCoinTask or the isTaskAdSkipped preference is
        // set.
        taskState.value = ClothesEvent(TaskItemState.AD_SKIP, taskItem)
    }
}
