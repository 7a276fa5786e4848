/*
 * Runs one of many small jobs, chosen by a kind number, as a single Runnable. Each task holds up
 * to three untyped arguments, and run() casts them to the types its branch expects. The private
 * extension members above the class give those branches the names they read. The branches record a
 * photo save, scroll a list to its selected row, move a foreground tracker to the background, list
 * challenge rewards, save and load avatars, and watch the keyboard. Others pass their arguments to
 * static calls in ad and messaging libraries. The task itself keeps only four immutable fields,
 * and its two secondary constructors fill them in a different order.
 */
package app.dispatch5

import app.ads.nativead.AdLoader
import app.ads3.InterstitialAds
import dimens.ViewDimens as RenderPresets
import app.avatar.render.AvatarUtils as AvatarFileUtils
import app.avatar.render.AvatarRenderer
import app.avatar.render.EventBus
import app.avatar.util.AbTestFlags
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.avatar4.ScreenUtils
import app.challenge.ChallengeDescFragment
import app.challenge.adapter.ChallengeRewardAdapter
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes.ui2.CreateAvatarCallback
import app.clothes.ui2.PhotoSaveActions
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.ui.CoinPresenter
import app.core.AppUtils
import app.core.DialogHelper
import app.dailybonus.DailyBonusDialog
import app.experiments.ExperimentToggleTask
import app.functions.OneArgFunction
import app.imageholder.IconTabData
import app.dispatch3.AnalyticsLogger
import app.issue.IssueBridge
import app.keyboard.KeyboardWatcher
import app.selrodex.ForegroundTracker
import app.photo.PhotoPrefs
import app.dailybonus.AnimationRunnable
import app.privario.AvatarLoadListener
import app.privario.EditorViewHolder
import app.privario.PrivaRioRunnable
import app.privario.SaveParams
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import app.state.StateSaver
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.taskflag.TaskFlags
import app.tasks.TaskCenterManager
import app.ui.pager.PagerItem
import app.ui.pk.VotingConfig
import app.ui.recyclerfx.scrollIntoRange
import app.ui.recyclerfx.scrollIntoRangeWithDefault
import app.ui.selectable.SelectableItem
import app.ui.state.ActivityViewModelHolder
import app.ui.state.FilterStyleUIData as StateItem
import network.upload.UploadClient
import network.upload.FormPart
import app.url.joinUrl
import app.briritro.BririTroGroupItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.ak
import com.ironsource.ik
import com.ironsource.j4_2
import com.ironsource.`j4_2$c`
import com.ironsource.kf
import com.ironsource.kk
import com.ironsource.li
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.oi
import com.ironsource.q5_2
import com.ironsource.sl
import com.ironsource.w4_2
import com.ironsource.w6_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.Reference
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditSharePreviewActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardRoundData
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import photoeditor.filter.ViewModelLauncher
import texttab.TextTabUIData
import app.ui.state.FilterStyleState

/** The selection state of the filter-style and text-tab rows under the name the scroll tasks read. */
private val StateItem.state get() = filterStyleState
/**
 * Reads the selected flag of a filter-style row; kind 28 takes the first row for which this is
 * true.
 */
private val FilterStyleState.isSelected get() = selected
/**
 * Text-tab rows expose their selection through this state; the fallback branch scans it.
 */
private val TextTabUIData.state get() = textTabState
// The flags the photo-save task (kind 0) reads under the names it uses: the launch count of the
// photo funnel, the realtime-voting marker and the once-only marker of enable_new_version.
private val AnalyticsLogger.sessionCount get() = app.issue.AnalyticsLogger.sessionCount
/**
 * Both the getter and the setter go straight to realtimeEnabled, so once kind 0 sets it to true,
 * later saves skip its one-time lookup.
 */
private var VotingConfig.isRealtimeEnabled
    get() = realtimeEnabled
    set(value) { realtimeEnabled = value }
/** The foreground tracker keeps its listeners in a raw list; each is a ForegroundListener. */
private fun Any?.onBackground(activity: Activity) = (this as app.selrodex.ForegroundListener).onBackground(activity)
/** The messaging service's intent, as its processIntent hands it over (never absent there). */
private fun com.google.firebase.messaging.EnhancedIntentService.handleIntent(intent: Intent?): Unit = handleIntent(intent!!)
/** The gift suits the daily bonus offers (neither unlocked nor owned), as kind 7 collects them. */
private fun DailyBonusDialog.collectSuitItems(categoryIndex: ClothesCategoryIndex?, isTemp: Boolean) =
    collectGiftClothes(categoryIndex, isTemp)
/** The avatar copied before a save: the copy of a present avatar is present too. */
private val ClothesSelectionState?.avatarName get() = this!!.avatarName
/** The full-body render's default scale, as the avatar save (kind 25) configures its options. */
// The challenge reward rounds and a work's detail under the names the reward lists (kinds 6, 8) use:
// 4th-10th place, the two knockout rounds and the handily win; the work's stage, note and battles.
private val ChallengeRewardData.fourthToTenth get() = fourth
private val ChallengeRewardData.secondRound get() = round2
private val ChallengeRewardData.firstRound get() = round1
private val ChallengeRewardData.win get() = handilyReward
private val WorkDetailData.stage get() = state
private val WorkDetailData.subtitle get() = description.orEmpty()
private val WorkDetailData.items get() = battleList
/**
 * The battle item's section value is treated as its score; kind 8 takes the maximum of it over all
 * battle items.
 */
private val mobi.elmerio.selvolix.pk.challenge.data.BattleItemData.score get() = section
private fun WorkDetailActivity.getViewModel() = viewModel
/**
 * Kind 8 posts its reward rows to this live data from a background thread.
 */
private val app.avatar.listener.ChallengeViewModel.resultLive get() = results
/** The saved picture's render scale (the 720x1080 canvas at scale 1; the editor view draws at defaultScale). */
private val RenderPresets.DEFAULT get() = scale
/** The whole-avatar render under the name the save task calls, drawn at the options' configured scale. */
private fun AvatarRenderer.render(request: CoinPresenter, options: ImageOptions, zoomScale: Float) =
    renderAvatar(request, options, zoomScale)
/**
 * Reads the options' scale, so kind 25 renders at whatever scale the options hold after configure
 * has run.
 */
private val ImageOptions.outputSize get() = scale
/** The feedback upload joins the category that the intent may lack (it then falls back to "D"). */
private fun joinUrl(base: String, path: String?) = app.url.joinUrl(base, path.orEmpty())
/**
 * Kind 0 uses this as a once-only marker: it reads and writes versionChecked, not a separate
 * field.
 */
private var AppUtils.areAdsEnabled
    get() = versionChecked
    set(value) { versionChecked = value }

/**
 * Runnable that performs one of several small tasks, chosen by [kind],
 * on up to three captured arguments.
 */
class SwitchTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {
    /**
     * Copies the three arguments into locals and branches on kind. Every kind not listed,
     * including negative values and values above 28, falls to the text-tab scroll at the end. A
     * cast to the wrong type throws ClassCastException before the branch does any work.
     */
    override fun run() {
        val arg3 = this.third
        val arg2 = this.second
        val arg1 = this.first
        when (this.kind) {
            0 -> {
                val activity = arg1 as PhotoEditSharePreviewActivity
                // The persistent save count is read with default 0 and written back one higher, so
                // a first save stores 1. putInt takes the value first, then the file and key
                // names.
                PreferenceUtils.putInt(
                    PreferenceUtils.getInt(0, "PhotoEdit", "PhotoEditSaveCount") + 1,
                    "PhotoEdit",
                    "PhotoEditSaveCount"
                )
                // The analytics map is built here but is not passed on within this branch.
                val isShare = activity.shareEnabled
                val isFromHome = activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false)
                val containsPeople = activity.getIntent().getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
                val map = HashMap<String, String>()
                map["share"] = if (isShare) "true" else "false"
                map["isPaidUser"] = CoinViewModel.getInstance().isVipActive.toString()
                map["entry"] = if (isFromHome) "home" else "preview"
                // The people/non-people field is recorded only for saves that did not start from
                // home.
                if (!isFromHome) {
                    map["isPeople"] = if (containsPeople) "people" else "non-people"
                }

                // Each save counts toward exactly one task-center task: SavePhoto when the remote
                // flag is on, SharePhotoTask otherwise.
                TaskFlags.hasTaskUpdate = true
                if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                    TaskCenterManager.incrementTask("SavePhoto")
                }
                else {
                    TaskCenterManager.incrementTask("SharePhotoTask")
                }
                // photo_first_save is logged only while the launch count is at most 1 and no save
                // has been stored yet. The stored count then goes from 0 to 1, so the event does
                // not repeat for that stored value.
                if (AnalyticsLogger.sessionCount <= 1 && activity.photoSaveNum < 1) {
                    AnalyticsLogger.logEvent("photo_first_save")
                    PreferenceUtils.putInt(++activity.photoSaveNum, "photo_sp_file", "photo_save_num")
                }
                // Both experiment toggles go through runOrQueue, so IssueBridge decides whether
                // they run now or are held for later.
                IssueBridge.runOrQueue(ExperimentToggleTask("app_privario_save", 5))
                IssueBridge.runOrQueue(ExperimentToggleTask("photo_save_success", 4))
                AnalyticsLogger.logEvent("photo_save")
                // The flag is set before the lookup, and only when IssueBridge is enabled, so the
                // string is fetched at most once while the flag stays true. The returned group is
                // not used here.
                if (!AvatarUtils.isRemoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.isRemoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "photo_save_success", null)
                PhotoPrefs.saveValue("photo_save_click")
                // Uses the same once-only pattern as the block above, guarded by the homepage-test
                // flag.
                if (!AbTestFlags.isHomepageTestEnabled && IssueBridge.enabled) {
                    AbTestFlags.isHomepageTestEnabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "photo_savesuccess", null)
                // Uses the same once-only pattern again, guarded by the realtime-voting flag
                // through the extension property at the top.
                if (!VotingConfig.isRealtimeEnabled && IssueBridge.enabled) {
                    VotingConfig.isRealtimeEnabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
                }
                IssueBridge.logValue("issue-84rszyd7q", "photo_save", null)
                // Unlike the blocks above, this lookup keeps its result in remoteConfigLoaded. The
                // marker is set to true after the lookup.
                val areAdsEnabled = AppUtils.areAdsEnabled
                if (!areAdsEnabled && IssueBridge.enabled) {
                    AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.areAdsEnabled = true
                }
                IssueBridge.logValue("issue-84rszzpz1", "photoedit_save_success", null)
                // The feedback upload runs only for share saves. A missing network shows a tip
                // first.
                if (activity.shareEnabled) {
                    if (!ScreenUtils.isNetworkAvailable()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_NetworkError_NoInternet", "From", "PictureUpload")
                        PopupUtils.showDefaultTip(activity)
                    }
                    // TextUtils.isEmpty treats null as empty, so a missing KEY_CATEGORY extra and
                    // an empty one both become "D".
                    var category = DialogHelper.getIntentExtra(activity, "KEY_CATEGORY")
                    if (TextUtils.isEmpty(category)) {
                        category = "D"
                    }
                    val intentExtra2 = DialogHelper.getIntentExtra(activity, "KEY_WATERMARK_FEEDBACK_PATH")
                    // The upload sends one multipart part: the file at the watermark feedback
                    // path, named after its own file name.
                    val file = File(intentExtra2)
                    val list = ArrayList<FormPart>()
                    list.add(FormPart(file, file.name))
                    val instance = UploadClient.getInstance()
                    try {
                        category = URLEncoder.encode(category, "UTF-8")
                    } catch (ex: UnsupportedEncodingException) {
                        // the category is then sent unencoded
                    }
                    // The base URL comes from the system property when it is set, else from the
                    // built-in default. The encoded category is joined onto it, and AdLoader(6) is
                    // passed to postMultipart as its third argument.
                    instance.postMultipart(
                        joinUrl(System.getProperty("selvolix.feedback.url", "https://faceservice.example/feedback/upload/"), category),
                        list,
                        AdLoader(6)
                    )
                }
                // The activity is told about the save before the interstitial check. The second
                // and third task arguments become the two strings of the follow-up save actions.
                activity.onPhotoSaved()
                InterstitialAds.showInterstitialIfNeeded(
                    activity,
                    PhotoSaveActions(
                        activity,
                        arg2 as String?,
                        arg3 as String?,
                        1
                    )
                )
            }

            1 -> {
                val currentIndex = arg2 as RecyclerView
                val items = arg3 as List<SelectableItem>
                // Stays -1 when no item is selected; otherwise it holds the index of the first
                // selected item. For example, [off, on, on] gives 1.
                var selectedIndex = -1
                for (i in items.indices) {
                    if ((items[i] as SelectableItem).isSelected) {
                        selectedIndex = i
                        break
                    }
                }
                // Kinds 1, 2 and 5 call scrollIntoRangeWithDefault with the same trailing 0 and
                // 12. The fallback branch uses 1 and 8, and kind 28 uses scrollIntoRange instead.
                scrollIntoRangeWithDefault(currentIndex, selectedIndex, items.size, 0, 12)
            }

            2 -> {
                val recyclerView = arg2 as RecyclerView
                val iconTabs = arg3 as List<IconTabData>
                var selectedIndex = -1
                for (i in iconTabs.indices) {
                    if ((iconTabs[i]).isSelected) {
                        selectedIndex = i
                        break
                    }
                }
                // This is the same scroll call as kind 1, applied to icon tabs.
                scrollIntoRangeWithDefault(recyclerView, selectedIndex, iconTabs.size, 0, 12)
            }

            3 -> {
                val tracker: ForegroundTracker = arg1 as ForegroundTracker

                // only react to the activity that is currently tracked
                val currentRef: Reference<*>? = tracker.currentActivity
                // With no tracked reference the branch goes on for any activity. With a reference
                // whose activity has been cleared, get() returns null, equals fails, and the
                // branch returns.
                if (currentRef != null) {
                    val current = currentRef.get()
                    if (!(arg2 as Activity).equals(current)) return
                }
                // The counter is raised on every background move that passes the activity check.
                val counter: AtomicInteger = tracker.counter
                counter.get()
                counter.incrementAndGet()
                // Both flags are cleared before the listeners run, so any listener that reads the
                // tracker sees it as not in the foreground.
                tracker.hasResumed = false
                tracker.isForeground = false
                System.currentTimeMillis()
                (tracker.listeners).forEach { listener ->
                    listener.onBackground(arg3 as Activity)
                }
                // Background music is paused after every listener has been notified. The listeners
                // receive the third argument, not the activity that was checked.
                app.mainpage.AppSound.music("pause")
            }

            4 -> {
                // When the task comes from the (StateSaver, String) constructor, the bundle here
                // is null.
                val stateSaver = arg1 as StateSaver
                val name = arg2 as String
                val bundle = arg3 as Bundle?
                stateSaver.saveState(bundle, name)
            }

            5 -> {
                val currentIndex = arg2 as RecyclerView
                val items = arg3 as List<PagerItem>
                var selectedIndex = -1
                for (i in items.indices) {
                    if ((items[i] as PagerItem).isSelected) {
                        selectedIndex = i
                        break
                    }
                }
                scrollIntoRangeWithDefault(currentIndex, selectedIndex, items.size, 0, 12)
            }

            6 -> {
                val fragment = arg1 as ChallengeDescFragment
                val item = arg3 as ChallengeItemData
                val nameMap = arg2 as Map<String, String>

                // The rank labels are set on the adapter before the reward list replaces its
                // items.
                val adapter: ChallengeRewardAdapter = fragment.adapter
                adapter.rankLabels = nameMap
                // With a null reward, every round below is skipped, so the adapter receives an
                // empty list.
                val reward: ChallengeRewardData? = item.reward
                val context: Context = fragment.requireContext()
                val fullList = ArrayList<ChallengeRewardRoundData>()

                // Each present round gets its localized label written onto the shared data object
                // and is appended. The order is 1st, 2nd, 3rd, 4th-10th, second round, first
                // round, then win.
                val first: ChallengeRewardRoundData? = reward?.first
                if (first != null) {
                    first.label = context.getString(R.string.work_reward_first)
                    fullList.add(first)
                }

                val second: ChallengeRewardRoundData? = reward?.second
                if (second != null) {
                    second.label = context.getString(R.string.work_reward_second)
                    fullList.add(second)
                }

                val third: ChallengeRewardRoundData? = reward?.third
                if (third != null) {
                    third.label = context.getString(R.string.work_reward_third)
                    fullList.add(third)
                }

                val fourthToTenth: ChallengeRewardRoundData? = reward?.fourthToTenth
                if (fourthToTenth != null) {
                    fourthToTenth.label = context.getString(R.string.work_reward_fourth_to_teenth)
                    fullList.add(fourthToTenth)
                }

                val secondRound: ChallengeRewardRoundData? = reward?.secondRound
                if (secondRound != null) {
                    secondRound.label = context.getString(R.string.work_reward_second_round)
                    fullList.add(secondRound)
                }

                val firstRound: ChallengeRewardRoundData? = reward?.firstRound
                if (firstRound != null) {
                    firstRound.label = context.getString(R.string.work_reward_first_round)
                    fullList.add(firstRound)
                }

                val win: ChallengeRewardRoundData? = reward?.win
                if (win != null) {
                    win.label = context.getString(R.string.work_reward_win)
                    fullList.add(win)
                }

                // replaceItems is followed by a full notifyDataSetChanged, so every row is
                // rebound.
                adapter.replaceItems(fullList)
                adapter.notifyDataSetChanged()
            }

            7 -> {
                // The collected list reaches the dialog's list and its coin offer on the main thread.
                if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { app.ads.util.MainThreadUtils.runOnMainThread(this); return }
                // Because the thread check above runs first, bonusConfig is assigned only on the
                // main-thread pass.
                val dialog = arg1 as DailyBonusDialog
                dialog.bonusConfig = arg3 as ClothesIndex?
                val categoryIndex = arg2 as ClothesCategoryIndex?
                val collectedItems = dialog.collectSuitItems(categoryIndex, false)

                // An empty gift list opens the coin-double dialog. The adapter below is still
                // updated, with that empty list, when a recycler view is present.
                if (collectedItems.isEmpty()) {
                    dialog.showCoinDoubleDialog()
                }
                // The listener is attached before the items are replaced, so rows bound by this
                // notify already have it.
                if (dialog.recyclerView != null) {
                    val listener = dialog.listener
                    dialog.adapter.stateListener = listener
                    dialog.adapter.replaceItems(collectedItems)
                    dialog.adapter.notifyDataSetChanged()
                }
            }

            8 -> {
                // Runs on the render pool (EventBus): the rows reach the page through postValue.
                val activity = arg1 as WorkDetailActivity
                // The work id must be set on the activity; if it is null, the !! throws before any
                // row is built.
                val detailData = arg2 as WorkDetailData
                val workId = activity.workId!!
                // Wherever reward items are built, this map must actually be a HashMap, or the
                // cast at that call throws.
                val extraParams = arg3 as Map<String, String>
                val listRef = ArrayList<Any>()
                // rewardInfo refers to listRef itself, so rows added below appear in the posted
                // list. Only stages 0, 1, 10 and 11 swap it for an empty list.
                var rewardInfo: List<Any> = listRef
                if (detailData.stage in listOf(0, 1, 10, 11)) {
                    rewardInfo = emptyList()
                } else {
                    // Stage 2 returns early in both of its branches. A non-empty subtitle posts
                    // listRef while it is still empty.
                    if (detailData.stage == 2) {
                        if (detailData.subtitle.length <= 0) {
                            // the highest score among the battle items decides which rounds are shown
                            val myRank: Int? = detailData.items.maxByOrNull { it.score }?.score
                            // With no battle items, or a top score of 1, an empty list is posted.
                            // With a top score of 2, only the first-round rows are shown; with 3
                            // or more, both rounds are shown.
                            if (myRank == null || myRank == 1) {
                                activity.getViewModel().resultLive.postValue(emptyList())
                                return
                            }
                            if (myRank >= 2) {
                                val firstRoundTitle = activity.getString(R.string.work_reward_first_round)
                                listRef.add(BririTroGroupItem(firstRoundTitle))
                                val firstRoundReward = detailData.reward?.firstRound
                                val firstRoundItems = AvatarUtils.buildRewardItems(activity, firstRoundReward, workId, "FirstRound", extraParams as HashMap<String, String>)
                                listRef.addAll(firstRoundItems)
                            }
                            if (myRank >= 3) {
                                val secondRoundTitle = activity.getString(R.string.work_reward_second_round)
                                listRef.add(BririTroGroupItem(secondRoundTitle))
                                val secondRoundReward = detailData.reward?.secondRound
                                val secondRoundItems = AvatarUtils.buildRewardItems(activity, secondRoundReward, workId, "SecondRound", extraParams as HashMap<String, String>)
                                listRef.addAll(secondRoundItems)
                            }
                        } else {
                            activity.getViewModel().resultLive.postValue(listRef)
                            return
                        }
                    } else if (detailData.stage == 5) {
                        // Stage 5 adds the win rows with no group title, then falls through to the
                        // checks below, none of which match 5.
                        val win = detailData.reward?.win
                        val winItems = AvatarUtils.buildRewardItems(activity, win, workId, "Win", extraParams as HashMap<String, String>)
                        listRef.addAll(winItems)
                    }
                    // These checks are cumulative. Stage 25 gives the first round only, 35 gives
                    // both rounds, and 40 gives both rounds plus first place. Stage 41 swaps first
                    // place for second, 42 for third, and 43 or more for 4th-10th.
                    if (detailData.stage >= 20) {
                        val firstRoundTitle = activity.getString(R.string.work_reward_first_round)
                        listRef.add(BririTroGroupItem(firstRoundTitle))
                        val firstRoundReward = detailData.reward?.firstRound
                        val firstRoundItems = AvatarUtils.buildRewardItems(activity, firstRoundReward, workId, "FirstRound", extraParams as HashMap<String, String>)
                        listRef.addAll(firstRoundItems)
                    }
                    if (detailData.stage >= 30) {
                        val secondRoundTitle = activity.getString(R.string.work_reward_second_round)
                        listRef.add(BririTroGroupItem(secondRoundTitle))
                        val secondRoundReward = detailData.reward?.secondRound
                        val secondRoundItems = AvatarUtils.buildRewardItems(activity, secondRoundReward, workId, "SecondRound", extraParams as HashMap<String, String>)
                        listRef.addAll(secondRoundItems)
                    }
                    if (detailData.stage == 40) {
                        val firstTitle = activity.getString(R.string.work_reward_first)
                        listRef.add(BririTroGroupItem(firstTitle))
                        val first = detailData.reward?.first
                        val firstItems = AvatarUtils.buildRewardItems(activity, first, workId, "First", extraParams as HashMap<String, String>)
                        listRef.addAll(firstItems)
                    } else if (detailData.stage == 41) {
                        val secondTitle = activity.getString(R.string.work_reward_second)
                        listRef.add(BririTroGroupItem(secondTitle))
                        val second = detailData.reward?.second
                        val secondItems = AvatarUtils.buildRewardItems(activity, second, workId, "Second", extraParams as HashMap<String, String>)
                        listRef.addAll(secondItems)
                    } else if (detailData.stage == 42) {
                        val thirdTitle = activity.getString(R.string.work_reward_third)
                        listRef.add(BririTroGroupItem(thirdTitle))
                        val third = detailData.reward?.third
                        val thirdItems = AvatarUtils.buildRewardItems(activity, third, workId, "Third", extraParams as HashMap<String, String>)
                        listRef.addAll(thirdItems)
                    } else if (detailData.stage in 43..Int.MAX_VALUE) {
                        val fourthToTenthTitle = activity.getString(R.string.work_reward_fourth_to_teenth)
                        listRef.add(BririTroGroupItem(fourthToTenthTitle))
                        val fourthToTenth = detailData.reward?.fourthToTenth
                        val fourthToTenthItems = AvatarUtils.buildRewardItems(activity, fourthToTenth, workId, "FourthToTenth", extraParams as HashMap<String, String>)
                        listRef.addAll(fourthToTenthItems)
                    }
                }
                // Stages matched by none of the checks above, such as 3, 12 or negative values,
                // post an empty listRef.
                activity.getViewModel().resultLive.postValue(rewardInfo)
            }

            9 -> {
                // Kinds 9 through 24 only cast their three arguments and pass them to a static
                // method. This one passes the first argument, the request and the listener, in
                // that order.
                val request = arg2 as com.applovin.impl.sdk.network.d?
                val listener = arg3 as AppLovinPostbackListener?
                com.applovin.impl.sdk.network.b_2.f(arg1 as com.applovin.impl.sdk.network.b_2?, request, listener)
            }

            10 -> {
                // The service's intent is passed on with !!, so a null intent throws inside the
                // try.
                val service = arg1 as com.google.firebase.messaging.EnhancedIntentService
                val intent = arg2 as Intent?
                val source = arg3 as TaskCompletionSource<Any?>

                try {
                    service.handleIntent(intent)
                } finally {
                    // The completion source receives its null result even when intent handling
                    // throws, so anything waiting on its task completes. The exception still
                    // propagates out of run.
                    source.setResult(null)
                }
            }

            11 -> {
                // This call takes the activity before the name, so the third argument comes before
                // the second.
                val activity = arg3 as Activity?
                val name = arg2 as String?
                ak.q(arg1 as ak?, activity, name)
            }

            12 -> {
                val error = arg2 as LevelPlayAdError?
                val info = arg3 as LevelPlayAdInfo?
                ak.z(arg1 as ak?, error, info)
            }

            // Here the first argument is cast to IronSourceError and passed first, ahead of the ad
            // unit and the info.
            13 -> {
                val adUnit = arg2 as ik?
                val info = arg3 as LevelPlayAdInfo?
                ik.r(arg1 as IronSourceError?, adUnit, info)
            }

            // This call takes the name before the activity, the reverse of kind 11.
            14 -> {
                val name = arg2 as String?
                val activity = arg3 as Activity?
                ik.g(arg1 as ik?, name, activity)
            }

            // Passes the first argument, the name and the d value to the static c of the nested
            // class.
            15 -> {
                val name = arg2 as String?
                val d = arg3 as j4_2.d?
                `j4_2$c`.c(arg1 as j4_2?, name, d)
            }

            // Passes the context, the init request and the init listener, in that order, to kk.d.
            16 -> {
                val request = arg2 as LevelPlayInitRequest?
                val listener = arg3 as LevelPlayInitListener?
                kk.d(arg1 as Context?, request, listener)
            }

            // Unlike kind 16, this call takes the init request first and the context second.
            17 -> {
                val context = arg2 as Context?
                val listener = arg3 as InitListener?
                oi.d(arg1 as InitRequest?, context, listener)
            }

            // Passes the view and its frame layout params, after the first argument, to q5_2.G.
            18 -> {
                val view = arg2 as View?
                val params = arg3 as FrameLayout.LayoutParams?
                q5_2.G(arg1 as q5_2?, view, params)
            }

            // Passes the native ad data and its view binder, after the first argument, to sl.Q.
            19 -> {
                val data = arg2 as AdapterNativeAdData?
                val binder = arg3 as AdapterNativeAdViewBinder?
                sl.Q(arg1 as sl?, data, binder)
            }

            // Passes the impression listener and then the impression data to w4_2.b.
            20 -> {
                val listener = arg2 as ImpressionDataListener?
                val data = arg3 as ImpressionData?
                w4_2.b(arg1 as w4_2?, listener, data)
            }

            // Passes the target and the event, after the first argument, to w6_2.b.
            21 -> {
                val target = arg2 as li?
                val event = arg3 as kf?
                w6_2.b(arg1 as w6_2?, target, event)
            }

            // The load error, taken from the third argument, goes before the string from the
            // second.
            22 -> {
                val unityAdsLoadError = arg3 as UnityAds.UnityAdsLoadError?
                val str = arg2 as String?
                LoadOperationState.b(arg1 as LoadOperationState?, unityAdsLoadError, str)
            }

            // As in kind 22, the initialization error from the third argument goes before the
            // string.
            23 -> {
                val initializationError = arg3 as UnityAds.UnityAdsInitializationError?
                val str = arg2 as String?
                SdkProperties.a(arg1 as IUnityAdsInitializationListener?, initializationError, str)
            }

            // Passes the script string and its result callback, after the web view, to WebView.a.
            24 -> {
                val str = arg2 as String?
                val valueCallback = arg3 as ValueCallback<String>?
                WebView.a(arg1 as WebView?, str, valueCallback)
            }

            25 -> {
                val holder = arg1 as EditorViewHolder
                val param: SaveParams = arg2 as SaveParams
                // The copy is taken before saveAvatarInfo runs, so the directory cleared below
                // belongs to the name the avatar had before that call.
                val previous = ClothesSelectionState.copy(param.avatarInfo)
                val current = param.avatarInfo
                EditorViewHolder.saveAvatarInfo(current)
                // The template key and variant select the parts list. The presenter carries those
                // parts and the save's binding into the renderer.
                val templateList = AvatarFileUtils.buildTemplateList(current, param.templateKey, param.templateVariant)
                val presenter = CoinPresenter(20)
                presenter.parts = templateList
                presenter.binding = param.binding
                // High quality is enabled, and the options are configured with the preset scale
                // and the save's width and height, before the render reads them.
                val options = ImageOptions()
                options.highQuality = true
                options.configure(RenderPresets.DEFAULT, param.width, param.height)
                val bitmap = AvatarRenderer.render(presenter, options, options.outputSize)
                // A null bitmap skips every file step: nothing is deleted or written. The
                // title-bar update and the callback below still run.
                if (bitmap != null) {
                    val item = AvatarFileUtils.getSubDir(previous.avatarName)
                    AvatarFileUtils.deleteDirContents(item)
                    // Two PNGs are written: the background-filled copy to the image path from name
                    // and creation time, then the plain bitmap to the item path.
                    val withBackgroundColor = AvatarFileUtils.withBackgroundColor(bitmap, param.backgroundColor)
                    val patoImagePath = AvatarFileUtils.getPatoImagePath(current.avatarName, current.createdAt, true)
                    AvatarFileUtils.saveBitmapPng(withBackgroundColor, File(patoImagePath), 100)
                    val patoItemPath = AvatarFileUtils.getPatoItemPath(current)
                    AvatarFileUtils.saveBitmapPng(bitmap, File(patoItemPath), 100)
                }
                // replace the shown avatar if it is the one just saved
                val avatarInfo = holder.titleBar as ClothesSelectionState?
                if (avatarInfo != null && TextUtils.equals(current.avatarName, avatarInfo.avatarName)) {
                    holder.titleBar = current
                }
                // The holder is told about the updated avatar only when the save parameters ask
                // for it.
                if (param.notifyUpdate) {
                    holder.updateAvatarInfo(current)
                }
                // The callback's refreshUi runs on whatever thread runs this task, after all the
                // steps above.
                val callback = arg3 as CreateAvatarCallback
                callback.refreshUi()
            }

            26 -> {
                val holder = arg1 as EditorViewHolder
                val avatarId = arg2 as String
                val listener = arg3 as AvatarLoadListener?
                val entity = AvatarRepository.getAvatar(avatarId)
                // A missing avatar posts a kind-0 runnable with the holder and listener. A found
                // one is mapped from its stored entity and posted as kind 1 with the listener and
                // data.
                if (entity == null) {
                    EventBus.post(PrivaRioRunnable(holder, listener, 0))
                } else {
                    val dataFromEntity = AvatarDbMapper.avatarDataFromEntity(entity)
                    EventBus.post(PrivaRioRunnable(listener, dataFromEntity, 1))
                }
            }

            27 -> {
                var keyboardWatcher: KeyboardWatcher = this.first as KeyboardWatcher
                var view = arg2 as View
                var function1: OneArgFunction = arg3 as OneArgFunction

                // the keyboard counts as visible when the hidden part of the root view reaches the threshold (in dp)
                var applyDimension = TypedValue.applyDimension(1, keyboardWatcher.threshold, view.resources.displayMetrics).toInt()
                // The watcher's rectangle is reused and overwritten by every call rather than
                // allocated each time.
                val r = keyboardWatcher.visibleRect
                view.getWindowVisibleDisplayFrame(r)
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp threshold is converted to
                // pixels. For example, 100 dp at density 3 gives 300 px. A 2400 px root with a
                // 1500 px visible frame hides 900 px, which reaches 300, so the keyboard counts as
                // visible.
                var visible = (view.rootView.height - (r.bottom - r.top)) >= applyDimension
                // The callback runs only when visibility changes, not on every layout pass.
                if (visible != keyboardWatcher.isVisible) {
                    keyboardWatcher.isVisible = visible
                    function1.invoke(visible)
                }
            }

            28 -> {
                // Unlike the other scroll kinds, the first argument supplies a view model, which
                // is wrapped in the launcher passed to scrollIntoRange.
                var mFunctionViewModel = (this.first as ActivityViewModelHolder).getViewModel()
                val recyclerView = arg2 as RecyclerView
                val items = arg3 as List<StateItem>
                // The index stays -1 when no row is selected; otherwise it is the index of the
                // first selected row.
                var i = -1
                var start : Int = 0
                for (item in items) {
                    if (item.state.isSelected) {
                        i = start
                        break
                    }
                    start++
                }
                scrollIntoRange(recyclerView, i, items.size, 1, ViewModelLauncher(mFunctionViewModel, 4))
            }

            else -> {
                // Any kind without its own branch lands here and must carry a RecyclerView and a
                // list of text tabs.
                val currentIndex = arg2 as RecyclerView
                val items = arg3 as List<TextTabUIData>
                var selectedIndex = -1
                for (i in items.indices) {
                    if ((items[i] as TextTabUIData).state.isSelected) {
                        selectedIndex = i
                        break
                    }
                }
                scrollIntoRangeWithDefault(currentIndex, selectedIndex, items.size, 1, 8)
            }
        }
    }

    /**
     * The kind number comes third in this constructor's parameters, and the other values keep
     * their order. So (a, s, 7, b) builds kind 7 with arguments a, s and b.
     */
    constructor(anyType: Any?, str: String?, i: Int, obj: Any?) : this(
        i,
        anyType,
        str,
        obj
    )

    /**
     * Builds a kind-4 save-state task whose bundle is null, so saveState receives null.
     */
    constructor(stateSaver: StateSaver, str: String?) : this(
        4,
        stateSaver,
        str,
        null as Any?
    )
}
