/*
 * Handles the photo-edit variant of the share page. readIntentExtras fills the home, people and
 * festival flags from the launching intent, and these later shape the save event in markPhotoSaved
 * and the festival tracking in onShared. Page-show and entrance-click events log to the remote
 * config bridge. Each flag is read only while its guard is false, and the guard is set first. An
 * entrance click with a non-empty picture path also logs a crop-page event and opens the crop
 * page.
 */
package app.dispatch5

import android.content.Intent
import app.avatar.listener.ChallengeViewModel
import app.avatar4.ScreenUtils
import app.core.AppHelper
import app.core.AppUtils
import app.util.AppHelpers
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import app.ui.pk.VotingConfig
import app.prefs.PreferenceUtils

class PhotoEditShareHandler(
    val activity: WorkEditShareActivity,
    val viewModel: ChallengeViewModel
) : ChallengeShareBase(activity, viewModel) {

    /**
     * These keep their false or null defaults until readIntentExtras runs. sourceId is not
     * assigned anywhere in this class, so festival tracking receives whatever an outside caller
     * set, or null.
     */
    var fromHome = false
    var containsPeople = false
    var isFestival = false
    var sourceId: String? = null

    override fun getTitle(): String {
        return (activity as WorkEditShareActivity).getString(R.string.my_sticker_share)
    }

    override fun getSubtitle(): String {
        return (activity as WorkEditShareActivity).getString(R.string.photo_edit_share_title)
    }

    override fun readIntentExtras(intent: Intent) {
        fromHome = intent.getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false)
        containsPeople = intent.getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
        isFestival = intent.getBooleanExtra("isFestival", false)
    }

    override fun markPhotoSaved() {
        app.photoedit.PhotoEditEvents.saveSuccess(fromHome, containsPeople)
        // Records in the recommendation_sp preferences that a photo has been saved, after the
        // save-success event is sent with the two intent flags.
        PreferenceUtils.putBoolean("recommendation_sp", "isSavedPhoto", true)
    }

    override fun getAnalyticsEventName(): String = "App_PhotoEdit_SaveSuccess_Native"

    override fun onShared(method: String) {
        // Festival tracking happens only for festival launches and runs before the ordinary
        // share-click event.
        if (isFestival) {
            AppHelpers.trackFrom(sourceId, method)
        }
        app.photoedit.PhotoEditEvents.shareClick(method)
    }

    override fun onPageShown(isQuick: Boolean) {
        app.dispatch3.AnalyticsLogger.logEvent("photo_share_page_show")
        if (!isQuick) {
            // Read the remote flag once, as soon as the config is ready
            if (!AppHelper.pkEnabledChecked && IssueBridge.enabled) {
                AppHelper.pkEnabledChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
            }
            IssueBridge.logValue("issue-84rt01upi", "quick_pk_photo_entrance_show", null)
        }
        // Unlike the other flag reads, this one does not check IssueBridge.enabled. It also keeps
        // its result in AppUtils.remoteConfigLoaded, and AppUtils.adsEnabled acts as its once-only
        // guard.
        if (!AppUtils.adsEnabled) {
            AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.adsEnabled = true
        }
        IssueBridge.logValue("issue-84rszzpz1", "privario_share_page_show", null)
        if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
            VotingConfig.realtimeEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "photo_entrance_show", null)
    }

    override fun onEntranceClicked(contentPath: String, isQuick: Boolean) {
        // The realtime and enable_pk reads are repeated here, so a click still triggers each read
        // once even if the page-show handler did not run.
        if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
            VotingConfig.realtimeEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "photo_entrance_click", null)
        if (!isQuick) {
            if (!AppHelper.pkEnabledChecked && IssueBridge.enabled) {
                AppHelper.pkEnabledChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
            }
            IssueBridge.logValue("issue-84rt01upi", "quick_pk_photo_entrance_click", null)
        }
        // An empty picture path logs the click but opens no crop page.
        if (contentPath.isNotEmpty()) {
            app.dispatch3.AnalyticsLogger.logEvent("App_Challenge_Photoedit_Crop_Page_Show", "Challenge", "quick_photo_title")
            val activity = activity as WorkEditShareActivity
            // Request code 1001 lets the activity identify the crop page result; the quick entrance names no challenge.
            ScreenUtils.openCropPage(activity, contentPath, null, true, "", 1001)
        }
    }
}
