/*
 * Runs one of two follow-up steps on a host activity, chosen by type. Type 0 completes a feature
 * change on CreateAvatarActivity and counts certain face color picks toward a task. Every other
 * type continues a photo save on PhotoEditSharePreviewActivity: it opens the matching share screen
 * with request code 101, then, when diamond purchases are possible, tries the save-success
 * interstitial. data and extra change meaning by branch, holding a FeatureCellInfo and
 * FeatureGroup for type 0 and content paths for the save.
 */
package app.clothes.ui2

import ads.model.AdListener
import ads.model.AdMeta
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo
import app.issue.IssueBridge
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup
import app.tasks.TaskCenterManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.ComponentActivity
import app.ads.AdManager
import com.safedk.android.utils.Logger
import app.ads4.AdConfigProvider
import app.ui.pk.VotingConfig
import app.ui2.ComponentActivity2
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditShareActivity
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditSharePreviewActivity
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import mobi.elmerio.selvolix.pk.voting.WorkEditVotingActivity
import app.core.AppHelper
import app.core.AppUtils
import app.ads2.AdManager as AdAvailability
import app.coin.price.CoinViewModel

/**
 * target, data and extra are cast per branch, so callers must build them to match type; invoke
 * always returns null.
 */
class PhotoSaveActions(@JvmField val target: ComponentActivity2, @JvmField val data: Any?, @JvmField val extra: Any?, @JvmField val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                (target as CreateAvatarActivity).onAvatarChanged()
                val cellInfo = data as FeatureCellInfo
                val itemInfo = extra as FeatureGroup
                if (cellInfo.unitType == "face" && itemInfo.type == "color") {
                    val index = cellInfo.index
                    // 25 until 31 covers indices 25 to 30: index 25 or 30 counts a TryFaceColor
                    // step, index 31 does not.
                    if (index in 25 until 31) {
                        TaskCenterManager.instance.incrementTask("TryFaceColor")
                    }
                }
                return null
            }
            else -> {
                val activity = target as PhotoEditSharePreviewActivity
                val bundle = Bundle()
                // Carries the preview's entry flags on to the share screen, each defaulting to
                // false when missing.
                bundle.putBoolean("IS_PHOTO_EDIT_FROM_HOME", activity.intent.getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false))
                bundle.putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", activity.intent.getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false))
                bundle.putBoolean("isFestival", activity.intent.getBooleanExtra("isFestival", false))
                val festivalFrom = activity.intent.getStringExtra("FestivalFrom")
                // An empty or missing FestivalFrom is left out rather than copied.
                if (!TextUtils.isEmpty(festivalFrom)) {
                    bundle.putString("FestivalFrom", festivalFrom)
                }
                val workState = activity.workStateInfo
                var isRealtimeEnabled = false
                if (workState.isWork) {
                    AppHelper.pkEnabledChecked = true
                    if (IssueBridge.enabled) {
                        AppHelper.pkEnabledChecked = true
                        IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
                        IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk2_entrance", false)
                    }
                    // The submitted picture wins when present; with an empty submitPath the
                    // image_path extra falls back to the content path in data, so both extras then
                    // hold the same path.
                    val isImagePathEmpty = workState.imagePath.isEmpty()
                    val contentPath = data as String?
                    val imagePath: String?
                    if (isImagePathEmpty) {
                        imagePath = contentPath
                    } else {
                        imagePath = workState.imagePath
                    }
                    // isRealtimeEnabled stays false unless IssueBridge is enabled and the remote
                    // flag is set, and only then does the voting screen open instead of the share
                    // screen.
                    if (IssueBridge.enabled) {
                        VotingConfig.realtimeEnabled = true
                        isRealtimeEnabled = IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
                    }
                    val shareIntent = if (isRealtimeEnabled) Intent(activity, WorkEditVotingActivity::class.java) else Intent(activity, WorkEditShareActivity::class.java)
                    shareIntent.putExtra("image_path", imagePath)
                    shareIntent.putExtra("KEY_CONTENT_PATH", contentPath)
                    shareIntent.putExtra("handily_type", "photo")
                    shareIntent.putExtra("work_state_info", workState)
                    shareIntent.putExtras(bundle)
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, shareIntent, 101)
                } else {
                    val photoShareIntent = Intent(activity, PhotoEditShareActivity::class.java)
                    // In this branch the content path comes from extra, not data.
                    photoShareIntent.putExtra("KEY_CONTENT_PATH", extra as String?)
                    photoShareIntent.putExtras(bundle)
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, photoShareIntent, 101)
                }
                // The ad step runs after the share screen has been started, and only when diamond
                // purchases are possible.
                if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                    val adManager = AdManager.instance
                    val adConfig = AdConfigProvider.getConfig()
                    // Readiness is read before any refresh, so the reported value describes the ad
                    // as it was; a refresh is asked for only when none was ready, and loadAd is
                    // called either way.
                    val isAdReady = AdAvailability.isAdReady(adConfig.adPlacement)
                    if (!isAdReady) {
                        AdManager.refreshInterstitial()
                    }
                    IssueBridge.logEvent("ad_chance_photosave_interstitial")
                    AppUtils.reportDrataZa("App_PhotoEdit_SaveSuccess_Interstitial", isAdReady)
                    // The activity is the lifecycle owner, with no container and a listener that
                    // ignores every event.
                    AdManager.loadAd(adManager, activity, "App_PhotoEdit_SaveSuccess_Interstitial", null, AdResultCallback(3), 16)
                }
                return null
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            intent?.let {
                activity.startActivityForResult(it, requestCode)
            }
        }
    }
}

/** A picture that may enter a challenge (the editor's is_validate: it holds the user's avatar) and its submitted picture. */
private val WorkStateInfo.isWork get() = isValidate
private val WorkStateInfo.imagePath get() = submitPath

/** The placement the interstitial readiness is checked by. */
private val AdMeta.adPlacement get() = placement

/**
 * The save-success interstitial's listener (kind 3 of the shrunk ad result callbacks); the save
 * flow does nothing on its events, so every event keeps AdListener's empty default.
 */
@Suppress("UNUSED_PARAMETER")
private fun AdResultCallback(kind: Int): AdListener = object : AdListener {}

/** The ad manager's shrunk default-arguments call: the instance and the mask are dropped. */
@Suppress("UNUSED_PARAMETER")
private fun AdManager.loadAd(manager: AdManager, owner: androidx.lifecycle.LifecycleOwner, chanceName: String,
                             container: android.widget.FrameLayout?, listener: AdListener?, mask: Int) =
    loadAd(owner, chanceName, container, listener)
