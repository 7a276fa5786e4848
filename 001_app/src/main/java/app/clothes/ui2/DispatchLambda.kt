/*
 * Gathers many unrelated UI callbacks into one function type. The mode given at construction picks
 * a branch in invoke, which casts receiver, captured and the argument to what that branch expects,
 * so a mismatched mode and payload fails with ClassCastException. The branches swap LiveData
 * sources, move pagers, fill adapters, wait for rewarded ads, log analytics and persist a hint
 * flag. The private extensions below give readable names to the members each branch uses. Mode 13
 * hands its success case to DispatchFollowUp, which calls back into followUp from the main
 * handler.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import app.issue.IssueBridge
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.core.AppUtils as AdAnalytics
import app.core.ShopUtils as HintFlags
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import banner.ChallengeItem as ClothesColorItem
import app.clothes.ClothesColorItem as ColorOption
import app.photoeditor.background.PhotoToolsFragment
import options.OptionAdapter as ClothesAdapter
import app.coin.viewmodel.CoinViewModel
import app.clothes.ui2.SuspendLoader as ImageLoadCallback
import app.codes.DeviceInfo
import app.avatar4.Event
import app.clothes.ui2.DispatchFollowUp as DispatchRunnable
import app.gamelevel.SyviNexViewModel
import flags.TaskFlags
import app.reward.GameHintDialog as HomeTipView
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager as ImageRequests
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.dailybonus.GiftListAdapter as ContentAdapter
import app.ui.recyclerfx.LoadingStateHolder
import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity
import mobi.elmerio.selvolix.photoeditor.addsticker.SelectStickerActivity
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.push.remote.ATFirebaseMessageService
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.game.level.GameLevelInfo as LevelInfo
import adutil.AdUtils as HttpManager
import app.ads.util.MainThreadUtils as MainHandler
import app.adbanner.FunctionObserver
import app.prefs.PreferenceUtils as Prefs
import editor.ExportTask as ProgressHandler
import app.avatar5.PurchaseViewModel
import app.ads.AdManager as RewardedAdLoader
import app.tagui.TagUIInfo
import app.resource.meta.BackgroundImageItem as StickerData
import app.imagelist.ItemAdapter as StickerAdapter
import app.imagelist.ItemEntry as StickerItem
import app.imagelist.PurchaseViewHolder as StickerRepository
import app.viewmodel2.DataViewModel
import app.paywall.SubscribePagerAdapter
import app.taskcenter.TaskCenterViewModel
import app.addtext.FontPickerAdapter as TextStyleAdapter
import app.addtext.StickerEntry as TextStyleItem
import util.KeyUtils
import app.vote.VoteBannerAdapter

// Shared callback; [mode] selects which behaviour runs.
class DispatchLambda(
    private val mode: Int,
    private val receiver: Any?,
    private val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /** The follow-up DispatchFollowUp runs on the main handler after mode 13 succeeded: the callback gets true. */
    internal fun followUp(kind: Int) {
        (captured as (Boolean) -> Any?).invoke(true)
    }

    /**
     * Every branch returns Unit except mode 7, which returns a Boolean, so a caller that reads the
     * result depends on the mode it built.
     */
    override operator fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> {
                val display = p1 as Boolean?
                if (display != null) {
                    val model = captured as ClothesViewModel
                    val list = model.sourceLiveData()
                    val mediator = receiver as MediatorLiveData<Any?>
                    // Detaching before attaching keeps a single source feeding the mediator;
                    // MediatorLiveData.addSource throws if the same LiveData is already attached
                    // with a different observer.
                    mediator.removeSource(list)

                    val provider = model.sourceProvider
                    // true picks the vipAreaSource list and false the vipSource list; reading
                    // Lazy.value builds the LiveData on first use.
                    val source = if(display) {
                        provider.enabledSource.value
                    }else {
                        provider.disabledSource.value
                    }
                    mediator.addSource(source, FunctionObserver(6, MediatorForwardLambda(mediator, 0)))
                }
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val adapter = receiver as ClothesAdapter
                // An index past either end of the adapter list makes getOrNull return null, so
                // nothing is selected.
                val colorItem = adapter.currentList.getOrNull(index) ?: return Unit
                val model = captured as ClothesViewModel
                model.selectColor(colorItem)
            }
            2 -> {
                val sticker = p1 as String
                // indexOf gives -1 when the string is not in the receiver list, and that value
                // goes to setCurrentItem unchanged.
                val pos = (receiver as List<String>).indexOf(sticker)
                val activity = captured as PhotoBackgroundActivity
                activity.
                    binding.
                    viewPager.
                    setCurrentItem(pos)
            }
            3 -> {
                // A null or empty list returns early, so the previous banner and challenge entries
                // stay as they were.
                val data = p1 as ArrayList<ChallengeItemData>? ?: return Unit
                if (data.isEmpty()) {
                    return Unit
                }
                val fragment = receiver as PhotoToolsFragment
                fragment.challengeItems.clear()
                val colorItemList = ArrayList<ClothesColorItem>()
                for (item in data) {
                    // Only entries with a non-empty image URL and status 1 are kept. Each kept
                    // entry goes into both lists in the same pass, so banner position i matches
                    // challengeItems[i]. For example, statuses [1, 0, 1] with URLs present give
                    // two banners.
                    if (!item.imageUrl.isNullOrEmpty() && 1 == item.status) {
                        colorItemList.add(ClothesColorItem(item.imageUrl!!, item.title))
                        fragment.challengeItems.add(item)
                    }
                }

                // The header and the banner are shown or hidden together, and they are hidden when
                // no entry passed the filter.
                if (!colorItemList.isEmpty()) {
                    fragment.binding.bannerLabel.visibility = View.VISIBLE
                    fragment.binding.bannerView.visibility = View.VISIBLE
                } else {
                    fragment.binding.bannerLabel.visibility = View.GONE
                    fragment.binding.bannerView.visibility = View.GONE
                }
                val adapter = captured as VoteBannerAdapter
                adapter.setDatas(colorItemList)
                adapter.notifyDataSetChanged()
            }
            4 -> {
                val arr = p1 as List<*>?
                val hasData = arr != null && arr.isNotEmpty()
                if(hasData) {
                    val holder = receiver as LoadingStateHolder
                    holder.setHasData(true)
                }else {
                    val holder = receiver as LoadingStateHolder
                    holder.setHasData(false)
                }

                if(hasData) {
                    val adapter = captured as ContentAdapter
                    adapter.setItems(arr!!)
                }
            }
            5 -> {
                val model = receiver as CoinViewModel
                val callback = captured as ImageLoadCallback
                // viewModelScope cancels the load when the view model is cleared.
                model.viewModelScope.launch {
                    callback.load()
                }
            }
            6 -> {
                val info = AdConfigProvider.config()
                val useReward = AdManager.isRewardReady(info.rewardPlacement)
                // The ad-chance event records whether the reward placement was ready at the moment
                // this runs.
                AdAnalytics.logDrataZa("App_TaskCenter_SkipTask_RewardedVideo", useReward)
                // The getBooleanFromIssue read happens only while TaskFlags.issueChecked is false,
                // and the flag is set first, so later calls skip it; the logValue call below runs
                // every time.
                if (!TaskFlags.issueChecked) {
                    TaskFlags.issueChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
                }
                IssueBridge.logValue("issue-84rt00244", "ad_chance_taskcenter_rewardvideo", null)

                val viewModel = captured as TaskCenterViewModel
                // A ready ad is shown at once through the event. Otherwise a load starts only if
                // the loader is enabled and idle, and waitForRewardedAd polls in the lifecycle
                // scope, which is cancelled when the owner is destroyed.
                if(useReward){
                    viewModel.showRewardEvent.value = Event(Unit)
                }else {
                    if (RewardedAdLoader.enabled && !RewardedAdLoader.loading) {
                        RewardedAdLoader.instance.load()
                    }
                    (receiver as LifecycleOwner).lifecycle.coroutineScope.launch {
                        viewModel.waitForRewardedAd()
                    }
                }
            }
            7 -> {
                val info = p1 as ClothesUIUnitInfo
                // Returns true only for a VIP unit whose key is absent from the receiver list,
                // and then also sets the captured flag; everything else returns false.
                if (info.priceInfo.vip) {
                    val key = KeyUtils.unitKey(info.groupType, info.name)
                    if (!(receiver as List<*>).contains(key)) {
                        (captured as Ref.BooleanRef).element = true
                        return true
                    }
                }
                return false
            }
            8 -> {
                val info = AdConfigProvider.config()
                val useReward = AdManager.isRewardReady(info.rewardPlacement)
                AdAnalytics.logDrataZa("App_AvatarPurchase_Insufficient_RewardedVideo", useReward)

                val viewModel = captured as PurchaseViewModel
                if(useReward) {
                    // loadingLive is false when the ad was already ready, and it is set to true
                    // before waiting for one.
                    viewModel.loadingLive.value = false
                    viewModel.adEvent.value = Event(Unit)
                } else {
                    viewModel.loadingLive.value = true
                    if (RewardedAdLoader.enabled && !RewardedAdLoader.loading) {
                        RewardedAdLoader.instance.load()
                    }
                    (receiver as LifecycleOwner).lifecycle.coroutineScope.launch {
                        viewModel.waitForRewardedAd()
                    }
                }
            }
            9 -> {
                val holder = receiver as ProgressHandler
                // Cancels only pending posts of the captured Runnable on that handler; a run
                // already in progress is not stopped.
                holder.handler.removeCallbacks(captured as Runnable)
            }
            10 -> {
                // The string is the source given to load. The bitmap goes to the captured target
                // at high priority with no animation, and Glide.with on the view ties the request
                // to that view.
                val item = p1 as String
                ((com.bumptech.glide.Glide.with(receiver as GLImageView) as ImageRequests).u()
                    .e0(com.bumptech.glide.Priority.HIGH)
                    .Y()
                    .Q(item) as ImageRequest)
                    .J(captured as ImageTarget)
            }
            11 -> {
                val key = p1 as String

                var index = -1
                val data = receiver as List<TagUIInfo>
                // A linear search for the first tag equal to the key; with no match, index stays
                // -1.
                for(i in data.indices) {
                    val theme = data[i]
                    if(theme.tag == key) {
                        index = i
                        break
                    }
                }

                val activity = captured as SelectStickerActivity
                with(activity) {
                    // Comparing first skips the setCurrentItem call when the pager is already on
                    // that page.
                    if(binding.viewPager.currentItem != index) {
                        binding.viewPager.setCurrentItem(index)
                    }
                }
            }
            12 -> {
                val arr = p1 as Map<String, List<StickerData>>
                // The receiver string is the map key; a missing key leaves newList null, so the
                // adapter ends up cleared and empty.
                val entries = arr[receiver as String]
                val newList = entries?.map { StickerItem(it) }

                (captured as StickerAdapter).items.clear()
                if(newList != null) {
                    (captured as StickerAdapter).items.addAll(newList)
                }

                (captured as StickerAdapter).notifyDataSetChanged()
            }
            13 -> {
                val success = p1 as Boolean
                // On success captured(true) runs later, from DispatchFollowUp on the main handler;
                // on failure captured(false) runs at once on the calling thread. In both cases
                // busy is cleared after the post is queued but before the follow-up runs.
                if(success) {
                    MainHandler.handler.post(DispatchRunnable(this, 15))
                }else {
                    (captured as (Boolean) -> Any?).invoke(false)
                }
                // update flag
                HttpManager.busy = false
            }
            14 -> {
                val target = receiver as MediatorLiveData<Boolean>
                val currentValue = target.value
                // The mediator becomes true when any captured source holds true, and null counts
                // as false. For example, [false, null, true] gives true and [null, false] gives
                // false.
                val hasLoading = (captured as List<LiveData<Boolean?>>).any {
                    it.value == true
                }
                // Writing only on a change keeps observers from getting a repeated value; a null
                // current value differs from false, so the first call always writes.
                if(hasLoading != currentValue) {
                    target.value = hasLoading
                }
            }
            15 -> {
                val providers = p1 as List<TextStyleItem>
                val providerAdapter = receiver as TextStyleAdapter
                // Only on the first delivery, while items is still null, is the selected row
                // looked up by id; later deliveries keep selectedPosition as it is.
                if(providerAdapter.items == null) {
                    for(i in providers.indices) {
                        val provider = providers[i]
                        if(provider.id == providerAdapter.selectedId) {
                            providerAdapter.selectedPosition = i
                            break
                        }
                    }
                }
                providerAdapter.items = providers
                providerAdapter.notifyDataSetChanged()

                val activity = captured as AddTextActivity
                // Scrolling after notifyDataSetChanged brings the selected font row into view in
                // the refreshed list.
                activity.dataBinding.recyclerView.scrollToPosition(providerAdapter.selectedPosition)
            }
            16 -> {
                val adapter = captured as SubscribePagerAdapter
                // Index of the last page, so 3 pages give 2.
                val lastId = adapter.itemCount - 1

                val activity = receiver as SubscribeActivity
                // Hiding the tabs and disabling swipes leaves the jump below as the only way onto
                // a page.
                activity.tabLayout.visibility = View.GONE
                activity.viewPager.isUserInputEnabled = false
                activity.viewPager.setCurrentItem(lastId)
            }
            17 -> {
                val success = p1 as Boolean
                // Only a failed callback is reported, to both event loggers with the same type and
                // country pairs; success does nothing.
                if(!success){
                    val extras = captured as ArrayMap<String, String>
                    val params = arrayOf(
                        "type", ATFirebaseMessageService.messageType(extras), "Country", DeviceInfo.country())
                    mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Notification_Receive_Callback_Fail", *params)
                    AnalyticsLogger.logEvent("Notification_Receive_Callback_Fail", *params)
                }
            }
            18 -> {
                // The load runs in the DataViewModel's viewModelScope, which cancels it when that
                // view model is cleared.
                val repository = captured as StickerRepository
                (receiver as DataViewModel).viewModelScope.launch {
                    repository.load()
                }
            }
            else -> {
                val flag = p1 as Boolean
                // Only a true argument records the hint ad; false does nothing.
                if(flag) {
                    val model = receiver as SyviNexViewModel
                    val index = model.currentLevel()
                    HintFlags.adShown = true
                    // The key combines the level index with one of two prefixes, chosen by the
                    // enable_gamemap flag, so map levels and plain levels keep separate flags in
                    // the dress_up_game_sp store.
                    Prefs.putBoolean("dress_up_game_sp",
                        KeyUtils.indexedKey(index,
                            if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) "is_map_level_hint_ad_shown_"
                            else "is_level_hint_ad_shown_"), true)

                    val tips = captured as HomeTipView
                    HomeTipView.setAdShown(tips, true)

                    // A missing level gives an empty hint text.
                    val level = model.levelInfo.value as LevelInfo?
                    val content = level?.let { it.name } ?: ""
                    HomeTipView.updateHint(tips, true, content)
                }
            }
        }
        return Unit
    }
}

/** A colour option tapped in the clothes colour list. */
private fun ClothesViewModel.selectColor(item: ColorOption) = onColorSelected(item)

/** The rewarded ad's configured placement. */
private fun AdConfigProvider.Companion.config() = rewardAdPlacement
/**
 * The placement name that isRewardReady checks.
 */
private val ads.model.AdMeta.rewardPlacement get() = placement

/** Reports an ad chance with whether the ad was ready. */
private fun AdAnalytics.logDrataZa(occasion: String, isReady: Boolean) = reportDrataZa(occasion, isReady)

/** Starts preloading the rewarded ad. */
private fun RewardedAdLoader.load() = loadAd()

/** The photo page's banner header and banner (fragment_photo_tools), as the banner update names them. */
private val app.databinding.LoadingBannerBinding.bannerLabel: View get() = headerView
private val app.databinding.LoadingBannerBinding.bannerView: View get() = banner

/** Mode 13's follow-up, posted on the main handler. */
class DispatchFollowUp(private val lambda: DispatchLambda, private val kind: Int) : Runnable {
    override fun run() = lambda.followUp(kind)
}

/** Mode 0's forwarder: each value of the attached source becomes the mediator's value. */
private class MediatorForwardLambda(private val mediator: MediatorLiveData<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Setting value must happen on the main thread; mode 0 attaches this forwarder through
        // FunctionObserver.
        mediator.value = value
        return Unit
    }
}

// Mode 0: the list source currently attached, and the two it switches between.
private fun ClothesViewModel.sourceLiveData(): LiveData<Any?> = itemSource
private val ClothesViewModel.sourceProvider get() = this
/**
 * Both are cast to Lazy, and mode 0 reads .value to get the LiveData itself.
 */
private val ClothesViewModel.enabledSource get() = vipAreaSource as Lazy<LiveData<Any?>>
private val ClothesViewModel.disabledSource get() = vipSource as Lazy<LiveData<Any?>>

// Mode 2: the background pager.
private val app.databinding.TabPagerBinding.viewPager get() = pager

// Mode 3: the challenge banner of the photo tools page. unusedItems holds the challenge entries
// (PhotoHomeListener reads them back as ChallengeItemData).
private val PhotoToolsFragment.challengeItems get() = unusedItems as ArrayList<Any?>
private val ChallengeItemData.imageUrl: String? get() = getDisplayBannerUrl()
private val ChallengeItemData.status: Int get() = state

// Mode 6: the task center's rewarded ad: shown at once when ready, else awaited like the purchase flow.
private val TaskCenterViewModel.showRewardEvent get() = dismissEvents
/**
 * Checks up to 10 times, waiting 1 s after each miss, and gives up silently after about 10 s. An
 * ad that is ready at the third check fires the event after about 2 s.
 */
private suspend fun TaskCenterViewModel.waitForRewardedAd() {
    for (i in 0 until 10) {
        if (AdManager.isRewardReady(AdConfigProvider.rewardAdPlacement.placement)) {
            showRewardEvent.value = Event(Unit)
            return
        }
        kotlinx.coroutines.delay(1000L)
    }
}

// Mode 10: Glide under its shrunk names (asBitmap, priority, dontAnimate, load, into).
private typealias ImageRequest = GlideRequestBuilder<Any?>
private typealias ImageTarget = Target<Any?>
private fun ImageRequests.u() = asBitmap()
private fun GlideRequestBuilder<*>.e0(priority: com.bumptech.glide.Priority) = priority(priority)
private fun GlideRequestBuilder<*>.Y() = dontAnimate()
private fun GlideRequestBuilder<*>.Q(item: String) = load(item)
private fun ImageRequest.J(target: ImageTarget) = into(target)

// Mode 13.
private val MainHandler.handler get() = mainHandler
/**
 * Maps the busy name onto isRequesting, which mode 13 clears when the request ends.
 */
private var HttpManager.busy: Boolean
    get() = isRequesting
    set(value) { isRequesting = value }

// Mode 15: the font list of the add-text page; the preselected font is the adapter's selected row.
private val TextStyleItem.id get() = fontResId
/**
 * Null when there are no items yet or when selected is out of range.
 */
private val TextStyleAdapter.selectedId get() = items?.getOrNull(selected)?.fontResId
private var TextStyleAdapter.selectedPosition: Int
    get() = selected
    set(value) { selected = value }
private val app.databinding.EditorPanelBinding2.recyclerView get() = listTab

// Mode 17.
private fun ATFirebaseMessageService.Companion.messageType(extras: ArrayMap<String, String>) = getPushType(extras)

// Mode 18: the price load finished; the row leaves its loading state.
private suspend fun StickerRepository.load() = updateSelection()

// Else branch: the level of the hint flag (as SyviNexViewModel.getGameMapMode reads it).
private operator fun androidx.lifecycle.MutableLiveData<LevelInfo>.invoke(): Int =
    value?.levelId ?: IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false).compareTo(false)
private fun HomeTipView.Companion.updateHint(dialog: HomeTipView, loading: Boolean, desc: String) = setHintState(dialog, loading, desc)
/**
 * The hint text that the else branch shows in the dialog.
 */
private val LevelInfo.name: String get() = hintText
/**
 * Maps adShown onto gameEnabled, which the else branch sets to true.
 */
private var HintFlags.adShown: Boolean
    get() = gameEnabled
    set(value) { gameEnabled = value }

/** Mode 5's captured job: a load that runs in the receiver view model's scope. */
fun interface SuspendLoader {
    /**
     * Called inside a coroutine that mode 5 launches, so it may suspend.
     */
    suspend fun load()
}
