/*
 * Handles photo-entry callbacks for the voting work-edit screen. A chosen photo is either
 * submitted straight to the challenge through the view model or sent to cropping, and page shows,
 * clicks and saves are logged. parseIntent has to run before onPhotoSaved: the two flags it reads
 * default to false and are passed on with the save event.
 */
package app.ui.pk

import app.dispatch3.AnalyticsLogger
import android.content.Intent
import app.avatar4.ScreenUtils
import app.avatar.listener.ChallengeViewModel
import app.core.AppUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.ui.pk.WorkEditRunnable
import mobi.elmerio.selvolix.pk.voting.WorkEditVotingActivity

class WorkEditVotingHandler constructor(
    val activity: WorkEditVotingActivity,
    val viewModel: ChallengeViewModel
) : PhotoEntryCallbacks {
  var fromHome: Boolean = false

  var containsPeople: Boolean = false

  public override fun getTitleKey(): String {
    return "quick_photo_title"
  }

  public override fun onPhotoSelected(picPath: String) {
    // An empty path does nothing.
    if (picPath.length > 0) {
      if (activity.challenge.directSubmit) {
        activity.submitting = true
        // WorkEditRunnable kind 11 is scheduled 3 s ahead before the upload call is made.
        activity.handler.postDelayed(WorkEditRunnable(this, 11), 3000)
        activity.showProgress(false)
        // A missing preference counts as true, so with no stored value the work is replaced rather
        // than committed.
        val hasCommittedWork = PreferenceUtils.getBoolean("pk_state_sp", "has_committed_work", true)
        if (hasCommittedWork) {
          viewModel.replaceWork(picPath)
        } else {
          viewModel.commitWork(picPath, "photo", "")
        }

      } else {
        AnalyticsLogger.logEvent("App_Challenge_Photoedit_Crop_Page_Show", "Challenge", "quick_photo_title")
        // 1001 is the request code the crop result comes back with.
        ScreenUtils.startCropActivity(activity, picPath, null, true, activity.challenge.challengeId, 1001)
      }
    }

  }

  public override fun onEntranceClicked() {
    // realtimeEnabled is set before the lookup, so the remote flag is read at most once while it
    // stays true. The click is logged every time.
    if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
      VotingConfig.realtimeEnabled = true
      IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
    }
    IssueBridge.logValue("issue-84rszyd7q", "photo_entrance_click", null)
  }

  public override fun onPhotoSaved() {
    app.photoedit.PhotoEditEvents.saveSuccess(fromHome, containsPeople)
    PreferenceUtils.putBoolean("recommendation_sp", "isSavedPhoto", true)
  }

  public override fun onSharePageShown() {
    AnalyticsLogger.logEvent("photo_share_page_show")
    val loaded = AppUtils.adsEnabled
    // adsEnabled serves as the once-only guard for the enable_new_version lookup, whose result is
    // stored in remoteConfigLoaded.
    if (!loaded && IssueBridge.enabled) {
      AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1",
          "enable_new_version", false)
      AppUtils.adsEnabled = true
    }
    IssueBridge.logValue("issue-84rszzpz1", "privario_share_page_show", null)
    if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
      VotingConfig.realtimeEnabled = true
      IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
    }
    IssueBridge.logValue("issue-84rszyd7q", "photo_entrance_show", null)
  }

  public override fun parseIntent(data: Intent) {
    fromHome = data.getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false)
    containsPeople = data.getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
  }
}
