/*
 * Two unrelated deferred actions live in one function object, selected by kind, with each untyped
 * constructor slot cast per kind. Kind 0 finishes a photo-editor save. It logs the success events
 * and experiment values, bumps the stored save count and task progress, then opens the PK or share
 * screen through the delegate's shareLauncher. When diamonds can be used, it also loads the
 * save-success interstitial. Any other kind drives a purchase row: it calls the given dismiss
 * function, starts a spinning icon and launches a PriceLoadTask in the DataViewModel's scope.
 */
package app.photoedit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ads.AdManager as InterstitialCache
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.analytics.AnalyticsEvent
import app.avatar.AvatarHelper
import app.avatar.util.AbTestFlags
import app.avatar.util.ShareTestFlags
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.core.AppHelper as PkEntranceFlags
import app.viewmodel2.DataViewModel
import app.clothes.ui2.DispatchLambda
import app.issue.IssueBridge
import app.photo.PhotoPrefs
import app.dispatch5.PhotoShareItem
import app.ui.pk.VotingConfig as PkTestFlags
import app.prefs.PreferenceUtils
import app.imagelist.ItemEntry
import app.purchase.PriceLoadTask
import app.imagelist.PurchaseViewHolder
import app.restore.RestoreLambda
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils
import app.taskstate.TaskProgress
import app.tasks.TaskCenterManager
import challenge.photo.ChallengePhotoUtils
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditShareActivity

/** Runs the experiment task now, or once the experiments are ready. */
private fun IssueBridge.submit(task: () -> Unit) = runOrQueue(task)

/**
 * What each slot holds depends on the kind. For kind 0 they are the PhotoEditDelegate, the shared
 * Bundle, the PhotoShareItem, the no-watermark path and the watermarked path. Other kinds take a
 * dismiss function, an ItemEntry, a PurchaseViewHolder, a DataViewModel and an AvatarHelper. A
 * mismatched slot throws ClassCastException on invoke.
 */
class SaveFlowLambda(
    val owner: Any,
    val extras: Any,
    val item: Any,
    val fallback: Any,
    val sharePath: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // This is the same one-time cached read of enable_new_version into AppUtils that
                // PhotoEditDelegate performs.
                if (!AppUtils.adsEnabled) {
                    AppUtils.remoteConfigLoaded =
                        IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.adsEnabled = true
                }
                IssueBridge.logValue("issue-84rszzpz1", "photoedit_save_success", null)
                val activity = owner as PhotoEditDelegate
                val origin = activity.activity.origin
                val category = activity.activity.category
                app.dispatch3.AnalyticsLogger.logEvent(
                    "tool_test_photoedit_save_success",
                    "from",
                    origin,
                    "type",
                    if (category.isEmpty() || category == "All") "Create Myself" else category
                )
                // This is a read-modify-write of the stored counter; for example, a stored 4
                // becomes 5.
                PreferenceUtils.putInt(
                    PreferenceUtils.getInt(0, "PhotoEdit", "PhotoEditSaveCount") + 1,
                    "PhotoEdit",
                    "PhotoEditSaveCount"
                )
                TaskProgress.photoSaved = true
                // Exactly one task counter moves per save: SavePhoto when enable_function is on,
                // otherwise SharePhotoTask.
                if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                    TaskCenterManager.incrementTask("SavePhoto")
                } else {
                    TaskCenterManager.incrementTask("SharePhotoTask")
                }
                // Each guarded flag read in this block runs at most once per process, and only
                // once IssueBridge is enabled. The logValue call after each one runs on every
                // save.
                if (!ShareTestFlags.initialized && IssueBridge.enabled) {
                    ShareTestFlags.initialized = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "photo_save_success", null)
                PhotoPrefs.saveValue("photo_save_click")
                IssueBridge.submit(AnalyticsEvent("photo_save_success", 4))
                if (!AbTestFlags.homepageTestInitialized && IssueBridge.enabled) {
                    AbTestFlags.homepageTestInitialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "photo_savesuccess", null)
                IssueBridge.submit(AnalyticsEvent("app_privario_save", 5))
                if (!PkTestFlags.realtimeEnabled && IssueBridge.enabled) {
                    PkTestFlags.realtimeEnabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
                }
                IssueBridge.logValue("issue-84rszyd7q", "photo_save", null)
                // category is added to the shared bundle so that both the PK route and the share
                // route receive it.
                val bundle = extras as Bundle
                bundle.putString("category", activity.activity.category)
                val item = item as PhotoShareItem
                // The !! throws if the item has no workPath. The value is stored on the delegate
                // before either screen opens.
                activity.workPath = item.workPath!!
                val urlValid = ChallengePhotoUtils.hasPhotoShares(item)
                val launcher =
                    activity.shareLauncher
                // If the hasPhotoShares check passes, the PK screen opens; otherwise
                // PhotoEditShareActivity opens with the watermarked path. Both go through
                // shareLauncher, so the callback registered with index 2 receives the result.
                if (urlValid) {
                    PkEntranceFlags.pkEnabledChecked = true
                    if (IssueBridge.enabled) {
                        PkEntranceFlags.pkEnabledChecked = true
                        IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
                        IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk2_entrance", false)
                    }
                    // target prefers a non-empty submitPath and otherwise falls back to the
                    // no-watermark path, while source is always the no-watermark path. For
                    // example, with an empty submitPath both are the new path.
                    val target = activity.workState.submitPath.takeIf { it.isNotEmpty() } ?: fallback as String
                    val source = fallback as String
                    launcher.launch(
                        ScreenUtils.buildPkActivityIntent(
                            activity.activity,
                            target,
                            source,
                            extras as Bundle,
                            "photo",
                            activity.workState
                        )
                    )
                } else {
                    launcher.launch(
                        Intent(
                            activity.activity,
                            PhotoEditShareActivity::class.java
                        ).putExtra("KEY_CONTENT_PATH", sharePath as String)
                            .putExtras(bundle)
                    )
                }
                // The interstitial is refreshed only if none is ready. loadAd is then called in
                // both cases with WorkRemovedDialogFragment(0).
                if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                    val ad = AdConfigProvider.interstitialAdPlacement
                    val loaded = InterstitialCache.isAdReady(ad.placement)
                    if (!loaded) AdManager.refreshInterstitial()
                    IssueBridge.logEvent("ad_chance_photosave_interstitial")
                    AppUtils.reportDrataZa("App_PhotoEdit_SaveSuccess_Interstitial", loaded)
                    AdManager.loadAd(
                        activity.activity,
                        "App_PhotoEdit_SaveSuccess_Interstitial",
                        null,
                        WorkRemovedDialogFragment(0)
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val dismiss = owner as (ItemEntry) -> Any?
                val dialog = extras as ItemEntry
                // The dismiss function is called with the ItemEntry before the row's icons change.
                dismiss.invoke(dialog)
                val holder = item as PurchaseViewHolder
                val binding = holder.binding
                // The right icon is shown and set rotating, and the left icon is dimmed to 0.2
                // alpha, before the task starts.
                binding.iconRight.visibility = View.VISIBLE
                binding.iconLeft.alpha = 0.2f
                val anim = RotationAnimation.create()
                binding.iconRight.startAnimation(anim)
                val repo = fallback as DataViewModel
                // The pricing and restore follow-ups are built first, then handed to PriceLoadTask
                // along with the holder, dialog and view model.
                val launchPricing = DispatchLambda(18, repo, holder)
                val checkRestore = RestoreLambda(repo, holder, sharePath as AvatarHelper, dialog, 3)
                val t = repo.viewModelScope
                val errHandler = PriceLoadTask(holder, dialog, repo, launchPricing, checkRestore)
                // Because the task runs in viewModelScope, it is cancelled when the DataViewModel
                // is cleared.
                t.launch(block = errHandler)
            }
        }
    }
}
