package app.ui.pk

import android.content.Intent
import app.avatar.listener.ChallengeViewModel
import app.core.AppHelper
import app.issue.IssueBridge
import mobi.elmerio.selvolix.pk.voting.WorkEditVotingActivity

/**
 * The pose flow of the realtime edit page (handily_type "pose"), as MineDexHandler is on the share
 * page: it reads no extras, records no saved photo, and submits the pose at once.
 */
class WorkEditPoseHandler(
    val activity: WorkEditVotingActivity,
    val viewModel: ChallengeViewModel
) : PhotoEntryCallbacks {

    override fun getTitleKey(): String = "quick_pose_title"

    override fun onPhotoSelected(picPath: String) {
        if (picPath.isEmpty()) return
        activity.submitting = true
        activity.handler.postDelayed(WorkEditRunnable(this, 11), 3000)
        activity.showProgress(false)
        // The pose variant is taken from the key: "_poseA" gives "a", "_poseB" gives "b".
        val variant = if (picPath.contains("_poseA")) "a" else if (picPath.contains("_poseB")) "b" else ""
        viewModel.submitWork(picPath, "pose", variant)
    }

    override fun onEntranceClicked() {
        if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
            VotingConfig.realtimeEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "pose_entrance_click", null)
    }

    override fun onPhotoSaved() {
    }

    override fun onSharePageShown() {
        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_Show")
        if (!AppHelper.pkEnabledChecked && IssueBridge.enabled) {
            AppHelper.pkEnabledChecked = true
            IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
        }
        if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
            VotingConfig.realtimeEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "pose_entrance_show", null)
    }

    override fun parseIntent(data: Intent) {
    }
}
