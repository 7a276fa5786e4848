/*
 * Handles the pose variant of the challenge share page. It supplies the title and subtitle
 * strings, logs share-method clicks, and logs page-show and entrance-click events. It reads the
 * "enable_pk" and "enable_pk2.0_realtime" remote flags only while their guards,
 * AppHelper.pkEnabledChecked and VotingConfig.realtimeEnabled, are still false, and it sets each
 * guard before reading. An entrance click marks the activity as submitting, schedules a delayed
 * TaskRunnable, disables the submit state and then submits the pose through the
 * ChallengeViewModel. Intent extras and the saved-photo step are deliberately no-ops for poses.
 */
package app.dispatch5

import android.content.Intent
import app.avatar.listener.ChallengeViewModel
import app.core.AppHelper
import app.dispatch.TaskRunnable
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import app.ui.pk.VotingConfig
import app.avatar.mapping.StringUtils

/** The pose submit under the name this handler calls: the pose key is the work's file, the variant its path tag. */
private fun ChallengeViewModel.submitChallenge(poseKey: String, workType: String, variant: String) = submitWork(poseKey, workType, variant)

class MineDexHandler(
    val activity: WorkEditShareActivity,
    val viewModel: ChallengeViewModel
) : ChallengeShareBase(activity, viewModel) {

    override fun getTitle(): String {
        return (activity as WorkEditShareActivity).getString(R.string.submit_pose)
    }

    override fun getSubtitle(): String {
        return (activity as WorkEditShareActivity).getString(R.string.selvolix_share_description)
    }

    // Pose shares carry no extras this handler needs, so nothing is read here.
    override fun readIntentExtras(intent: Intent) {
    }

    override fun markPhotoSaved() {
    }

    // This is the same native placement name that ShareItemAdapter picks when the intent has
    // is_from_pose_save set.
    override fun getAnalyticsEventName(): String = "App_Pose_SaveSuccess_Native"

    override fun onShared(method: String) {
        // Maps the share method code to the name sent with the click event; any code not listed
        // here is logged as an empty string.
        val destination = when (method) {
            "messenger" -> "Messenger"
            "gallery" -> "Save"
            "fb" -> "Facebook"
            "ins" -> "Instgram"
            "more" -> "More"
            "snap" -> "Snapchat"
            "whatsapp" -> "Whatsapp"
            else -> ""
        }
        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", destination)
    }

    override fun onPageShown(isQuick: Boolean) {
        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_Show")
        // Quick entrances skip both the enable_pk read and the quick_pk_pose event; the realtime
        // flag below is handled either way.
        if (!isQuick) {
            // Read the remote flag once, as soon as the config is ready
            if (!AppHelper.pkEnabledChecked && IssueBridge.enabled) {
                AppHelper.pkEnabledChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
            }
            IssueBridge.logValue("issue-84rt01upi", "quick_pk_pose_entrance_show", null)
        }
        // The realtime flag is read at most once while its guard stays false, and its result is
        // discarded; only the read itself matters here.
        if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
            VotingConfig.realtimeEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "pose_entrance_show", null)
    }

    override fun onEntranceClicked(poseKey: String, isQuick: Boolean) {
        // Clicks repeat the page-show flag reads in reverse order, so a click without a prior show
        // event still triggers each read once.
        if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
            VotingConfig.realtimeEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "pose_entrance_click", null)
        if (!isQuick) {
            if (!AppHelper.pkEnabledChecked && IssueBridge.enabled) {
                AppHelper.pkEnabledChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
            }
            IssueBridge.logValue("issue-84rt01upi", "quick_pk_pose_entrance_click", null)
        }
        val activity = activity as WorkEditShareActivity
        activity.isSubmitting = true
        // Posts TaskRunnable with this handler and mode 5 to run 3000 ms later; the submit state
        // is then disabled before the request goes out.
        activity.handler.postDelayed(TaskRunnable(this, 5), 3000L)
        activity.updateSubmitState(false)
        // The variant comes from a case-sensitive match on the key: "x_poseA.png" gives "a" and
        // "x_poseB.png" gives "b". A key containing both markers gives "a" because that check
        // comes first, and a key with neither gives "".
        val result = if (poseKey.contains("_poseA", false)) {
            "a"
        } else if (poseKey.contains("_poseB", false)) {
            "b"
        } else {
            ""
        }
        (viewModel as ChallengeViewModel).submitChallenge(poseKey, "pose", result)
    }
}
