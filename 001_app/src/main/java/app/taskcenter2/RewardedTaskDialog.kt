/*
 * Shows the task center as a full-screen dialog fragment. onViewCreated reads the launch argument,
 * picks the title, applies one of three remote UI variants, binds the task list to
 * TaskCenterViewModel and observes its navigation, result and claim-request events, then sizes a
 * spacer and records that the dialog was shown. Results come back two ways: onResult completes a
 * task by name, and onActivityResult logs avatar events after screens this dialog opened.
 * onPostDismiss stamps the show time in the activity-scoped AvatarViewModel unless the dialog came
 * from a session start.
 */
package app.taskcenter2

import mobi.elmerio.selvolix.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.avatar.listener.AvatarViewModel
import app.ads.TaskStateViewModel
import app.databinding.ListItemBindingBase
import app.dispatch.ActionLambda
import app.dispatch.TaskRunnable
import app.issue.IssueBridge
import app.privario.EditorViewHolder
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import app.taskcenter.DoubleRewardDialog
import app.taskcenter.ResultCallback
import app.taskcenter.TaskCenterViewModel
import app.tasks.TaskCenterManager
import app.task.ui.TaskAdapter
import stats.StatsLogger as FirebaseLogger
import app.taskcenter.ui.TaskAdWrapper as TaskClaimHelper
import app.ads.AdManager
import app.ui2.BaseBindingFragment
import app.ui.util.setClickListener

class RewardedTaskDialog : BaseBindingFragment<ListItemBindingBase>(), ResultCallback {

    /**
     * Scoped to this fragment, so task list state lives only as long as the dialog.
     */
    private val taskAndTaskCenterViewModel: TaskCenterViewModel by viewModels()
    private val sharedViewModel: TaskStateViewModel by viewModels()

    /**
     * Activity-scoped, so lastShownTime and dismissEvent are shared with other fragments of the
     * same activity.
     */
    private val claimViewModel: AvatarViewModel by activityViewModels()

    /**
     * Read from arguments in onViewCreated before the title text is chosen.
     */
    private var isFromSessionStart: Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_rewarded_task

    override fun getFragmentTag(): String = "RewardedTaskDialog"

    override fun getThemeResId(): Int = R.style.Dialog_Fullscreen

    fun getTaskCenterViewModel() = taskAndTaskCenterViewModel

    /** The close button (ActionLambda kind 10) dismisses the alert. */
    fun close() = dismissWithoutState()

    /**
     * An unknown task name is ignored; on a match the task is completed and changeEvents is set to
     * true for its observers.
     */
    override fun onResult(result: String) {
        val taskByName = TaskCenterManager.findTask(result)
        if (taskByName != null) {
            TaskCenterManager.getDelegate().completeTask(taskByName)
            TaskCenterManager.changeEvents.value = true
        }
    }

    override fun onPostDismiss() {
        if (isFromSessionStart) {
            return
        }
        // Stored in milliseconds.
        claimViewModel.lastShownTime.value = System.currentTimeMillis()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, cancelled ones included, before the RESULT_OK check.
        claimViewModel.refresh()
        if (resultCode != Activity.RESULT_OK) return
        // Only request codes 0 and 1 are logged; any other code does nothing more.
        when (requestCode) {
            0 -> {
                FirebaseLogger.logContent(
                    Bundle().apply {
                        putString("CREATE_AVATAR_FROM", "TaskCenter")
                        putBoolean("is_set_selected_avatar", true)
                    }, "avatar_created")
            }

            1 -> {
                FirebaseLogger.logContent(
                    Bundle().apply {
                        putString(
                            "UUID",
                            EditorViewHolder.getInstance().currentAvatarInfo.getAvatarName()
                        )
                    }, "avatar_feature_updated")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the list is bound, so tasks are shown after any reset.
        TaskCenterManager.resetCoinTaskIfNeeded()

        // 从 arguments 获取 isFromSessionStart
        isFromSessionStart = arguments?.getBoolean("is_from_session_start") ?: false

        // The "red" variant below replaces this title.
        binding.titleText.setText(if (isFromSessionStart) R.string.dialog_tasks_exceeded_title else R.string.your_sessions_include_tasks)

        // Fetch the alert test flag only once
        if (!AdManager.startAds) {
            AdManager.startAds = true
            IssueBridge.getBooleanFromIssue("issue-84rszz8jx", "enable_task_center_alert_test", false)
        }
        // "red" and "blue" are the only special variants; any other value, including "default",
        // gets just the card background.
        val uiType = IssueBridge.getStringFromIssue("issue-84rszz8jx", "task_center_ui_type", "default")
        if (uiType == "red") {
            binding.rightIcon.setImageResource(R.drawable.image_tasks_video_music)
            binding.titleText.setText(getString(R.string.team_suggest_title))
            binding.itemList.setBackgroundResource(R.drawable.background_task_center_card)
        } else if (uiType == "blue") {
            binding.rightIcon.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.bottomIcon.visibility = View.GONE
            binding.topIcon.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            binding.backgroundView.visibility = View.VISIBLE
            // Blue layout: 12 dp on each side, 16 dp at the bottom and none at the top.
            val h = ScreenUtils.dp(16)
            val h2 = ScreenUtils.dp(12)
            binding.itemList.setPadding(h2, 0, h2, h)
        } else {
            binding.itemList.setBackgroundResource(R.drawable.background_task_center_card)
        }

        val adapter = TaskAdapter(true, getTaskCenterViewModel())
        // Observed with viewLifecycleOwner, so this observer is removed with the view.
        getTaskCenterViewModel().tasks.observe(viewLifecycleOwner) { newTasks ->
            adapter.submitList(newTasks)
        }
        binding.itemList.setAdapter(adapter)

        getTaskCenterViewModel().goEventsView.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                when (event.taskId) {
                    "SavePhoto", "SavePose", "VoteTask", "ShareAvatarTask", "SaveShareSticker",
                    "SharePhotoTask", "ChallengeTask", "Vote", "ShareStickerTask",
                    "BuyNewYearSticker" -> {
                        // For these ids the TaskRunnable with code 12 runs 50 ms later, so after
                        // navigateToTask below has already handled the same event.
                        handler.postDelayed(TaskRunnable(this, 12), 50)
                    }
                }
                // Every event is navigated, whether or not its id is in the list above.
                TaskCenterManager.navigateToTask(event, this)
            }
        )
        getTaskCenterViewModel().resultEventsView.observe(
            viewLifecycleOwner,
            EventObserver {
                PopupUtils.showDefaultTipForFragment(this)
            }
        )

        getTaskCenterViewModel().openTaskRequestsView.observe(
            viewLifecycleOwner,
            EventObserver { taskKey ->
                val bundle = Bundle()
                bundle.putString("taskKey", taskKey)
                bundle.putString("fromKey", "taskCenter")
                val dialog = DoubleRewardDialog()
                dialog.arguments = bundle
                // Shown on the child manager, so this claim dialog lives inside this dialog.
                dialog.show(childFragmentManager, "TaskClaimDialog")
            }
        )

        // Dispatches ActionLambda kind 10.
        binding.ivClose.setClickListener(ActionLambda(this, 10))

        // Any code holding the activity's AvatarViewModel can close this dialog through
        // dismissEvent.
        claimViewModel.dismissEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                dismissWithoutState()
            }
        )
        // A spec of 0 is UNSPECIFIED, so measuredHeight is the layout's natural content height.
        binding.rootLayout.measure(0, 0)
        val height = binding.rootLayout.measuredHeight
        val spacer = binding.spacer
        val params = (spacer.layoutParams as ConstraintLayout.LayoutParams)
        // Spacer takes 54/80 of the space left below the content, e.g. screen 2000 px and content
        // 1200 px give 800 * 54 / 80 = 540 px; multiplying first keeps integer precision, and
        // content taller than the screen gives a negative margin.
        params.bottomMargin = (ScreenUtils.getScreenHeight() - height) * 54 / 80

        spacer.layoutParams = params

        // 设置任务中心弹窗已弹出的标记
        PreferenceUtils.putBoolean("CoinTask", "isTaskDialogShownToday", true)

        app.dispatch3.AnalyticsLogger.logEvent("task_alert_test_taskcenter_show")
        // Fetch the alert test flag only once
        if (!AdManager.startAds) {
            AdManager.startAds = true
            IssueBridge.getBooleanFromIssue("issue-84rszz8jx", "enable_task_center_alert_test", false)
        }
        // Logged on every show, after the show event above.
        IssueBridge.logValue("issue-84rszz8jx", "task_center_show", null)

        // Started last, after every observer above is registered.
        TaskClaimHelper.startClaim(
            this@RewardedTaskDialog,
            sharedViewModel,
            getTaskCenterViewModel(),
            "task_center"
        )
    }

}

/**
 * Passes the bundle first and the event name second.
 */
private fun FirebaseLogger.logContent(bundle: Bundle, name: String) = logEvent(bundle, name)

private fun app.clothes2.ClothesSelectionState.getAvatarName() = avatarName

// fragment_rewarded_task's close button and root under the names this dialog uses.
private val ListItemBindingBase.ivClose get() = leftIcon
/**
 * Gives the binding's root the name rootLayout used when measuring.
 */
private val ListItemBindingBase.rootLayout get() = root

/**
 * Hands the lambda to ViewUtils, used here with ActionLambda.
 */
private fun View.setClickListener(action: () -> Any?) = app.ui.util.ViewUtils.setClickListener(this, action)
