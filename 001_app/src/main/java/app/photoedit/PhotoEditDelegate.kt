/*
 * Connects the photo editor activity to the screens it opens next. The constructor registers three
 * activity-result launchers: one for the background or edit screen, one for the share preview, and
 * one for the PK or share screen. show() picks the background tool or the ScreenUtils edit screen
 * from the enable_new_version flag. setListener() packs the editor's intent extras and workState
 * into one bundle, then opens the preview or runs SaveFlowLambda kind 0 through the interstitial
 * check. getMode(), reset() and close() read the same flags to choose a label, prepare
 * interstitials and log save clicks.
 */
package app.photoedit

import mobi.elmerio.selvolix.R
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.AdManager as InterstitialCache
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.avatar.util.AbTestFlags
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.core.DialogHelper
import app.core.TestSolutionUtils
import app.di.BaseApplication
import app.ads3.InterstitialAds
import app.issue.IssueBridge
import app.photo.PhotoPrefs
import app.dispatch5.PhotoShareItem
import app.avatar4.ScreenUtils
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditSharePreviewActivity
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity

/**
 * The delegate must be constructed while the activity is being set up, because
 * registerForActivityResult only accepts registrations before the activity reaches STARTED.
 */
class PhotoEditDelegate(activity: PhotoEditActivity) : EditorCallback {
    val activity: PhotoEditActivity = activity
    /**
     * Holds per-work state that setListener and SaveFlowLambda read. A non-empty submitPath
     * replaces the fresh no-watermark path as the image handed on.
     */
    val workState = WorkStateInfo()
    val backgroundLauncher: ActivityResultLauncher<Intent>
    val previewLauncher: ActivityResultLauncher<Intent>
    /**
     * Starts empty. SaveFlowLambda kind 0 sets it to the item's workPath just before the PK or
     * share screen opens.
     */
    var workPath: String = ""
    val shareLauncher: ActivityResultLauncher<Intent>

    /**
     * Each launcher's callback is built with this delegate and the index 0, 1 or 2, matching the
     * order of the launchers below.
     */
    init {
        this.backgroundLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 0)
        )
        this.previewLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1)
        )
        this.shareLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2)
        )
    }

    override fun show() {
        val currentSolution: Boolean
        // AppUtils.adsEnabled works here as a "value already fetched" marker. When it is false,
        // enable_new_version is read from IssueBridge, stored in AppUtils.remoteConfigLoaded and
        // the marker is set. After that, every later check in this class and in SaveFlowLambda
        // reuses the stored value instead of reading the flag again.
        if (AppUtils.adsEnabled) {
            currentSolution = AppUtils.remoteConfigLoaded
        } else {
            currentSolution =
                IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.remoteConfigLoaded = currentSolution
            AppUtils.adsEnabled = true
        }
        // When the flag is on, the background tool opens with the activity's category and the
        // is_from_photo_editor marker. The festival and item extras from the editor's intent are
        // not passed on this route.
        if (currentSolution) {
            val bundle = Bundle()
            bundle.putString("category", this.activity.category)
            bundle.putBoolean("is_from_photo_editor", true)
            this.backgroundLauncher.launch(
                Intent(
                    this.activity,
                    PhotoBackgroundActivity::class.java
                ).putExtras(bundle)
            )
            return
        }
        // When the flag is off, the festival flag, its source and the PHOTO_BOOTH_ITEM parcelable
        // are copied from the editor's own intent. Missing extras arrive as false or null.
        val editBundle = Bundle()
        editBundle.putBoolean(
            "isFestival",
            this.activity.getIntent().getBooleanExtra("isFestival", false)
        )
        editBundle.putString(
            "FestivalFrom",
            this.activity.getIntent().getStringExtra("FestivalFrom")
        )
        editBundle.putParcelable(
            "PHOTO_BOOTH_ITEM",
            this.activity.getIntent().getParcelableExtra<PrivaRioItem>("PHOTO_BOOTH_ITEM")
        )
        this.backgroundLauncher.launch(ScreenUtils.buildPhotoEditIntent(editBundle))
    }

    /**
     * One bundle is built for both routes, so any key added here reaches either the share preview
     * or, through SaveFlowLambda, the PK or share screen.
     */
    override fun setListener(photoShareItem: PhotoShareItem) {
        PhotoPrefs.saveValue("photo_next_click")
        val bundle = Bundle()
        bundle.putBoolean(
            "IS_PHOTO_EDIT_FROM_HOME",
            activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false)
        )
        bundle.putBoolean(
            "IS_PHOTO_EDIT_CONTAINS_PEOPLE",
            this.activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
        )
        bundle.putString("KEY_WATERMARK_FEEDBACK_PATH", photoShareItem.feedbackPath)
        bundle.putString("KEY_CATEGORY", photoShareItem.category)
        bundle.putBoolean(
            "isFestival",
            this.activity.getIntent().getBooleanExtra("isFestival", false)
        )
        // Uses the same hasPhotoShares check that SaveFlowLambda uses to choose the PK screen over
        // the plain share screen.
        bundle.putBoolean("is_validate", ChallengePhotoUtils.hasPhotoShares(photoShareItem))
        val searchKeyword = this.activity.getIntent().getStringExtra("FestivalFrom")
        if (searchKeyword != null) {
            bundle.putString("FestivalFrom", searchKeyword)
        }
        // workState.isSystemPhoto must be copied before the bundle reads it back under
        // is_system_photo below.
        workState.isSystemPhoto = this.activity.isSystemPhoto
        // The !! throws if the item has no no-watermark path. This path is the default image here
        // and the source path in SaveFlowLambda.
        val workPath: String = photoShareItem.noWatermarkPath!!
        bundle.putString("work_id", workState.workId)
        // A non-empty submitPath wins over the new path and also picks where is_validate_radio
        // comes from. For example, with submitPath empty, the new no-watermark path and the item's
        // own radio flag are used.
        val imagePath = if (this.workState.submitPath.length > 0) {
            this.workState.submitPath
        } else {
            workPath
        }
        bundle.putString("image_path", imagePath)
        bundle.putBoolean("work_submitted", this.workState.submitted)
        bundle.putBoolean("has_shown", this.workState.hasShownEntrance)
        bundle.putBoolean("has_clicked", this.workState.hasClickedEntrance)
        bundle.putBoolean("is_system_photo", this.workState.isSystemPhoto)
        bundle.putBoolean(
            "is_validate_radio",
            if ((this.workState.submitPath.length > 0)) this.workState.isValidateRadio else photoShareItem.isValidateRadio
        )

        // Uses the same cached read of enable_new_version as in show().
        val currentBooleanFromIssue = if (AppUtils.adsEnabled) {
            AppUtils.remoteConfigLoaded
        } else {
            val newBooleanFromIssue = IssueBridge.getBooleanFromIssue(
                "issue-84rszzpz1", "enable_new_version", false
            )
            AppUtils.remoteConfigLoaded = newBooleanFromIssue
            AppUtils.adsEnabled = true
            newBooleanFromIssue
        }
        // Preview steps count as on whenever the new version is off; only with the new version on
        // does enable_preview_steps decide. For example, new version off opens the preview, while
        // new version on with the preview flag false runs the save flow directly.
        val enablePreviewSteps: Boolean
        if (currentBooleanFromIssue) {
            AppUtils.adsEnabled = true
            enablePreviewSteps = IssueBridge.getBooleanFromIssue(
                "issue-84rszzpz1", "enable_preview_steps", false
            )
        } else {
            enablePreviewSteps = true
        }

        // The watermarked path becomes either the preview's KEY_WATERMARK_CONTENT_PATH or
        // SaveFlowLambda's share path. The !! throws if it is absent.
        val feedbackPath: String = photoShareItem.watermarkPath!!
        if (!enablePreviewSteps) {
            // Without a preview, InterstitialAds.showInterstitialIfNeeded receives SaveFlowLambda
            // kind 0, built with this delegate, the bundle, the item and both paths.
            InterstitialAds.showInterstitialIfNeeded(
                this.activity,
                SaveFlowLambda(this, bundle, photoShareItem, workPath, feedbackPath, 0)
            )
            return
        }
        // The preview intent is built on the application context. Both content paths go in as
        // extras before the shared bundle is merged on top.
        val intent: Intent = Intent(
            BaseApplication.appContext,
            PhotoEditSharePreviewActivity::class.java
        )
        intent.putExtra("KEY_NO_WATERMARK_CONTENT_PATH", workPath)
        intent.putExtra("KEY_WATERMARK_CONTENT_PATH", feedbackPath)
        intent.putExtras(bundle)
        this.previewLauncher.launch(intent)
    }

    /**
     * Returns a string resource id. It is photo_edit_delegate_text only when the new version is on
     * and enable_preview_steps is off, which is exactly when setListener skips the preview. Every
     * other case returns set_image_resource_text.
     */
    override fun getMode(): Int {
        val preview: Boolean
        val adEnabled = AppUtils.adsEnabled
        if (adEnabled) {
            preview = AppUtils.remoteConfigLoaded
        } else {
            preview = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.remoteConfigLoaded = preview
            AppUtils.adsEnabled = true
        }
        if (preview) {
            AppUtils.adsEnabled = true
            val previewFlag = IssueBridge.getBooleanFromIssue(
                "issue-84rszzpz1", "enable_preview_steps", false
            )
            return if (!previewFlag) R.string.photo_edit_delegate_text else R.string.set_image_resource_text
        }
        return R.string.set_image_resource_text
    }

    override fun reset() {
        app.photoedit.PhotoEditEvents.editShow(
            "",
            this.activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false),
            this.activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
        )
        // homepageTestInitialized limits this flag read to at most once, and never before
        // IssueBridge is enabled.
        if (!AbTestFlags.homepageTestInitialized && IssueBridge.enabled) {
            AbTestFlags.homepageTestInitialized = true
            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        IssueBridge.logValue("issue-84rszyrhu", "photo_edit_show", null)
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.enabled = true
            if (IssueBridge.getBooleanFromIssue(
                    "issue-84rt01a5d",
                    "tools_interstitial",
                    false
                ) && !DialogHelper.dialogShown
            ) {
                val ad = AdConfigProvider.interstitialAdPlacement
                // The readiness result is reported first, then it decides whether the interstitial
                // is refreshed before loadAd is called.
                val suspended = InterstitialCache.isAdReady(ad.placement)
                AppUtils.reportDrataZa("App_Photo_BeforeEditPage_Interstitial", suspended)
                IssueBridge.logEvent("ad_chance_photoedit_interstitial")
                if (!TestSolutionUtils.enabled) {
                    TestSolutionUtils.enabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)
                }
                IssueBridge.logValue("issue-84rt01a5d", "photo_interstitial_chance", null)
                // The interstitial is refreshed only when no ad is ready. loadAd runs either way
                // with WorkRemovedDialogFragment(1).
                if (!suspended) {
                    AdManager.refreshInterstitial()
                }
                AdManager.loadAd(
                    this.activity,
                    "App_Photo_BeforeEditPage_Interstitial",
                    null,
                    WorkRemovedDialogFragment(1)
                )
            }
        }
        val flagEnabled = if (AppUtils.adsEnabled) {
            AppUtils.remoteConfigLoaded
        } else {
            val newRemote =
                IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.remoteConfigLoaded = newRemote
            AppUtils.adsEnabled = true
            newRemote
        }
        if (flagEnabled) {
            // The retry happens only when AdManager is initialized, not loading and not suspended.
            if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                AdManager.interstitialLoader.retryInterstitial()
            }
        }
    }

    /**
     * Logs the save click. The tool-test event and its experiment value are logged only when
     * preview steps are off; PhotoEditEvents.saveClick runs in every case. PhotoEditResultCallback
     * also calls this when a work is removed.
     */
    override fun close() {
        val adEnabled = AppUtils.adsEnabled
        val previewEnabled = if (!adEnabled) {
            val preview =
                IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.remoteConfigLoaded = preview
            AppUtils.adsEnabled = true
            preview
        } else {
            AppUtils.remoteConfigLoaded
        }

        val enablePreviewSteps: Boolean
        if (!previewEnabled) {
            enablePreviewSteps = true
        } else {
            AppUtils.adsEnabled = true
            enablePreviewSteps = IssueBridge.getBooleanFromIssue(
                "issue-84rszzpz1", "enable_preview_steps", false
            )
        }

        // The event's type maps an empty category or "All" to "Create Myself". For example, ""
        // gives "Create Myself", while "Portrait" stays "Portrait".
        if (!enablePreviewSteps) {
            val origin = this.activity.origin
            val toolType = this.activity.category
            app.dispatch3.AnalyticsLogger.logEvent(
                "tool_test_photoedit_save_click",
                "from",
                origin,
                "type",
                if (toolType.isEmpty() || toolType == "All") "Create Myself" else toolType
            )

            if (!AppUtils.adsEnabled) {
                val preview2 =
                    IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.remoteConfigLoaded = preview2
                AppUtils.adsEnabled = true
            }
            IssueBridge.logValue("issue-84rszzpz1", "photoedit_save_click", null)
        }
        app.photoedit.PhotoEditEvents.saveClick(
            "",
            this.activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false),
            this.activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
        )
    }
}
