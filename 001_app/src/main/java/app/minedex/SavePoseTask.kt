/*
 * Saves the current pose image and, if that works, counts the task, launches sharing, refreshes
 * the screen, logs which pose and background were saved, and runs the interstitial ad step when
 * CoinViewModel reports VIP active. Only the file write moves to Dispatchers.IO, through
 * SavePhotoTask; everything after it runs in the caller's coroutine context. An empty path from
 * the save ends the run with nothing else done.
 */
package app.minedex

import app.ads.AdManager
import app.ads4.AdConfigProvider
import app.core.AppUtils
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.AppUtils as DrataZaReporter
import app.core.AppHelper
import app.issue.IssueBridge
import uidata.GroupItem
import uidata.ShopItem
import app.tasks.TaskCenterManager
import app.utils.TextFilterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

class SavePoseTask(
    private val activity: MineDexActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the launcher gets: the second argument is the coroutine's continuation slot. */
    constructor(activity: MineDexActivity, continuation: Any?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        val path = withContext(Dispatchers.IO) {
            SavePhotoTask(activity, null).run()
        }
        if (path.length > 0) {
            val instance = TaskCenterManager.instance
            TextFilterUtils.functionLogged = true
            // A remote flag picks which task counter goes up: SavePose when enable_function is
            // true, ShareAvatarTask otherwise.
            if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                instance.incrementTask("SavePose")
            } else {
                instance.incrementTask("ShareAvatarTask")
            }
            AppUtils.trackEvent(null, "pose_saved")
            AppHelper.pkEnabledChecked = true
            if (IssueBridge.enabled) {
                AppHelper.pkEnabledChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
                IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk2_entrance", false)
            }
            // The first path comes from workState when it is non-empty, falling back to the new
            // file; the new file is always the second path.
            activity.shareLauncher.launch(
                ScreenUtils.buildShareIntent(
                    activity,
                    if (activity.workState.path.length == 0) path else activity.workState.path,
                    path,
                    null,
                    "pose",
                    activity.workState,
                )
            )
            activity.refreshUi()
            val selectedItem = activity.poseDataViewModel.selectedItem.value as Triple<*, *, *>?
            var str = ""
            // The pose name is the selected GroupItem's name up to its first dot, so "wave.png"
            // becomes "wave", and it is empty with no selection. The background name is read
            // afterwards from the tab item's ShopItem and stays empty when there is none.
            val joined = if (selectedItem == null || (selectedItem.second as GroupItem?) == null) {
                str
            } else {
                (selectedItem.second as GroupItem).name().substringBefore(".")
            }
            val backItem = activity.poseDataViewModel.value.tabItems.value as Triple<*, *, *>?
            if (backItem != null) {
                val shopItem = backItem.second as ShopItem?
                if (shopItem != null) {
                    str = shopItem.name() ?: ""
                }
            }
            app.dispatch3.AnalyticsLogger.logEvent(
                "App_MainPage_Pose_SaveToGallery_Clicked",
                "Pose",
                joined,
                "Background",
                str,
            )
            if (CoinViewModel.getInstance().isVipActive()) {
                val feedNativeAdPlacement = AdConfigProvider.getFeedNativeAdPlacement()
                val adsEnabled = app.ads2.AdManager.enabled
                val readyInterstitial = app.ads2.AdManager.isAdReady(feedNativeAdPlacement.placement)
                DrataZaReporter.reportDrataZa("App_AvatarShare_Success_Interstitial", readyInterstitial)
                if (!TextFilterUtils.functionLogged) {
                    TextFilterUtils.functionLogged = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
                }
                IssueBridge.logValue("issue-84rt00244", "ad_chance_posesave_interstitial", null)
                // A ready ad is shown through AdManager.loadAd under the success event name;
                // otherwise refreshInterstitial is called instead.
                if (readyInterstitial) {
                    AdManager.loadAd(
                        activity,
                        "App_AvatarShare_Success_Interstitial",
                    )
                } else {
                    AdManager.refreshInterstitial()
                }
            }
        }
    }

}

// The names this task uses: the saved-pose analytics event, a background row's name (its id),
// the feed's native placement.
private fun AppUtils.trackEvent(context: Any?, name: String) = app.dispatch3.AnalyticsLogger.logEvent(name)
private fun ShopItem.name(): String? = backgroundId()
private fun AdConfigProvider.Companion.getFeedNativeAdPlacement() = feedNativeAdPlacement
