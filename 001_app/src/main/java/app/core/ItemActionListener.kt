/*
 * Acts as one callback object for many unrelated interfaces, where the integer kind picks the
 * branch inside shared methods and target holds the object each callback works on, such as a
 * fragment, view model, filter panel, binding, download task or resource key. Each method casts
 * target to the type it needs, so an instance only works for the callbacks that match the kind and
 * target it was built with; other calls throw ClassCastException. createView and attachView
 * replace target with a freshly inflated binding, which bind, restartAnimation, attachVideo and
 * showAd later read, so the inflating call must come first. kind never changes after construction,
 * while target may be reassigned.
 */
package app.core

import adcache.AdCache
import adresult.LoadedAd
import ads.AdLoadListener
import ads.AdPlacement
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import badges.BadgeStore
import badges.BadgeType
import banner.BannerInfo
import app.ui2.ComponentActivity2 as BaseActivity
import channel.LogGroupListener
import closing.CloseListener
import app.clothes.ui2.ClothesViewModel
import app.clothes.style.ClothesStyleItem as ClothesItemData
import clothesutil.ClothesUtils
import com.appsflyer.AppsFlyerConversionListener
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import crashcallback.CrashCallback
import crashes.CrashesHolder
import databinding.LoadingViewBinding
import download.DownloadTask
import download.Downloads
import editor.FilterPanel
import encoding.Encoder
import events.OneTimeEvent
import filters.Filter
import filters.FilterCategory
import filters.FilterListener
import filters.StyledFilter
import app.gallery2.GalleryFragment
import imageload.LoadOptions
import itemclick.ItemListener
import java.io.File
import java.util.Collections
import java.util.Locale
import dialog.DialogCallback
import app.issue.IssueBridge
import java.util.zip.ZipException
import loader.AssetFetcherSource
import loader.AssetPathLoader
import loader.ContentLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderSet
import loader.UriFetcherSource
import loading.LoadingView
import loadingstyle.LoadingConfig
import loadstate.LoadStateCallback
import app.feature.ui.ClothesLockState as LockType
import logs.LogItem
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment
import newitems.NewItemStore
import app.shoppingcart.ShoppingCartDialog as PickerFragment
import app.prefs.PreferenceUtils as Prefs
import preview.PreviewPage
import proto.BatchBuilder
import protodsl.ProtoDslList
import providers.InstanceProvider
import reactive.Combiner
import reactive.Mapper
import registry.EncoderEntry
import requests.Request
import stats.LiveDataPoster
import stats.StatsLogger
import tracking.EventTracker
import unzip.ZipExtractor
import app.io.FileUtils
import app.ads.util.MainThreadUtils

/**
 * Shared callback implementation; [kind] selects the behaviour and [target] holds the object it acts on.
 */
class ItemActionListener : AppsFlyerConversionListener, LoaderFactory, AssetFetcherSource, UriFetcherSource,
    ItemListener, LogGroupListener, OnApplyWindowInsetsListener, LoadingView, LoadStateCallback, CloseListener,
    CrashCallback, InstanceProvider, AdLoadListener, com.bumptech.glide.b_2, FilterListener, Mapper<Any?, Any?>, DialogCallback,
    coinentry.TaskAdapter, app.ui.recyclerfx.ClothesStyleListener {

    /**
     * Read by the when branches; methods without a when ignore it and depend only on the runtime
     * type of target.
     */
    @JvmField
    val kind: Int

    /**
     * May be null: build then returns default options, and the binding-based methods skip their
     * work.
     */
    @JvmField
    var target: Any? = null

    /**
     * flag is not stored; target stays null until createView or attachView fills it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * source is not kept; kind is fixed at 29 and target stays null.
     */
    constructor(source: CallbackSource) {
        kind = 29
    }

    /**
     * Kind 28 gets an insertion-ordered set that addIndex fills; every other kind gets an empty
     * ArrayList, the list form getEncoder scans.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> target = LinkedHashSet<Int>()
            else -> target = ArrayList<Any?>()
        }
    }

    /**
     * error is not kept; only the holder is stored, for onCrashesHandled.
     */
    constructor(holder: CrashesHolder, error: Exception) {
        kind = 13
        target = holder
    }

    /**
     * Kind 18 posts to the avatar banner's view model and any other kind to the gallery's banner
     * view model, wrapping info in a new OneTimeEvent on each click.
     */
    fun onClick(info: BannerInfo) {
        when (kind) {
            18 -> (target as AvatarBannerFragment).viewModel.clickEvent.l(OneTimeEvent(info))
            else -> (target as GalleryFragment).bannerViewModel.clickEvent.l(OneTimeEvent(info))
        }
    }

    /**
     * Only kind 18 posts a save event; for other kinds the call does nothing.
     */
    fun onSave(info: BannerInfo) {
        when (kind) {
            18 -> {
                val viewModel = (target as AvatarBannerFragment).viewModel
                viewModel.saveEvent.l(OneTimeEvent(info))
            }
            else -> {}
        }
    }

    /**
     * Only kind 18 posts a share event; other kinds ignore it.
     */
    fun onShare(info: BannerInfo) {
        when (kind) {
            18 -> {
                val viewModel = (target as AvatarBannerFragment).viewModel
                viewModel.shareEvent.l(OneTimeEvent(info))
            }
            else -> {}
        }
    }

    /**
     * Unlike the other banner actions, selection calls the view model directly instead of posting
     * an event.
     */
    fun onSelect(info: BannerInfo) {
        when (kind) {
            18 -> (target as AvatarBannerFragment).viewModel.select(info)
            else -> (target as GalleryFragment).bannerViewModel.select(info)
        }
    }

    /** Removes the highlight masks that were added next to the view. */
    fun removeHighlightMasks(view: View?) {
        // The argument wins over target, and the method returns quietly when both are null; the
        // anchor must have a parent, because the non-null cast to ViewGroup throws otherwise.
        val anchor = view ?: (target as View?) ?: return
        anchor.translationZ = 0.0f
        val group = anchor.parent as ViewGroup
        // Masks are collected first and removed afterwards, because removing during the index loop
        // would shift later children down and skip some masks.
        val masks = ArrayList<View>()
        val childCount = group.childCount
        for (index in 0 until childCount) {
            val child = group.getChildAt(index)
            if (child.tag == "HighLightHelperMaskTag") {
                masks.add(child)
            }
        }
        for (mask in masks) {
            group.removeView(mask)
        }
    }

    /**
     * Kind 10: the privacy dialog of SelectGenderActivity was agreed to, so the consent state is
     * passed on.
     */
    override fun onDialogDismissed() {
        // Dismissal is ignored for every kind except 10.
        if (kind == 10) IssueBridge.applyConsentState()
    }

    override fun onFiltersReset() {
        (target as FilterPanel).refresh()
    }

    /**
     * Kind 26 merges a two-element array through the Combiner in target; every other kind sorts a
     * list with the Comparator in target.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            26 -> {
                // Combines a pair of values.
                val values = value as Array<Any?>
                // An array of 3 elements throws with "...but got 3"; no partial merge happens.
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                val first = values[0]
                val second = values[1]
                // Both elements must be non-null, since the !! checks throw NullPointerException
                // first.
                return (target as Combiner).apply(first!!, second!!)
            }
            else -> {
                // Sorts the list in place with the held comparator.
                val list = value as MutableList<Any?>
                // The caller's list is sorted in place and the same instance is returned;
                // Collections.sort keeps equal elements in their original order.
                Collections.sort(list, target as Comparator<Any?>)
                return list
            }
        }
    }

    override fun onFailure(log: LogItem, error: Exception) {
        target as Analytics
    }

    override fun build(): LoadOptions {
        // A null target yields a new default LoadOptions on every call, so callers never share one
        // instance in that case.
        val options = target as LoadOptions?
        return options ?: LoadOptions()
    }

    override fun onSuccess(log: LogItem) {
        target as Analytics
    }

    fun addAll(list: ProtoDslList, values: Iterable<*>) {
        (target as BatchBuilder).addAllBatch(values)
    }

    override fun bind(lifecycleOwner: LifecycleOwner, config: LoadingConfig?) {
        // A null binding skips both the lifecycle owner and the config; target is read twice but
        // holds the same value both times.
        val binding = target as LoadingViewBinding?
        binding?.setLifecycleOwner(lifecycleOwner)
        val loadingBinding = target as LoadingViewBinding?
        loadingBinding?.setConfig(config)
    }

    override fun onItemClick(item: Any?) {
        // Kind 6 handles clicks in the clothes grid backed by a ClothesViewModel; any other kind
        // handles the shopping picker's selection.
        when (kind) {
            6 -> {
                val uiData = item as ClothesItemData
                val viewModel = target as ClothesViewModel
                val state = uiData.state
                // A disabled item is ignored completely: no badge clearing, no tracking and no
                // selection.
                if (!state.isDisabled) {
                    val clothesItem = uiData.item
                    val group = clothesItem.group
                    val info = clothesItem.info
                    // Clears the "new" badge of the clicked unit.
                    if (ClothesUtils.hasNewBadge(info) || BadgeStore.isUnread(info.unitID, BadgeType.CLOTHES)) {
                        NewItemStore.newIds.remove(info.unitID)
                        NewItemStore.save()
                        BadgeStore.markRead(info.unitID, BadgeType.CLOTHES)
                        viewModel.badgeClearedEvent.l(Unit)
                    }
                    EventTracker.logEvent("clothes_unit_click")
                    // A video-locked item goes to the reward video event instead of being
                    // selected; the logged name depends on whether the group type is "suit".
                    if (state.lockType == LockType.VIDEO_LOCKED) {
                        if (group.groupType == "suit") {
                            RewardEvents.log("rewardsuit_click")
                        } else {
                            RewardEvents.log("rewardcloth_click")
                        }
                        viewModel.rewardVideoEvent.l(info)
                    } else {
                        viewModel.selectClothes(info)
                    }
                    if (info.category.equals("accessory")) {
                        StatsLogger.log("hat_clicked")
                        val clickCount = Prefs.getInt(0, "user_behaviour_sp", "hat_clicked_count")
                        // The counter stops at 3: clicks at counts 0 and 1 store 1 and 2, the
                        // click at 2 logs the three-times event and stores 3, and later clicks see
                        // 3 and write nothing.
                        if (clickCount <= 2) {
                            if (clickCount == 2) {
                                StatsLogger.log("app_hat_clicked_3times")
                            }
                            Prefs.putInt(
                                Prefs.getInt(0, "user_behaviour_sp", "hat_clicked_count") + 1, "user_behaviour_sp",
                                "hat_clicked_count"
                            )
                        }
                    }
                }
            }
            else -> {
                val uiData = item as ClothesItemData
                val viewModel = (target as PickerFragment).viewModel
                // actionEnabled follows the clicked item's disabled state, and a disabled item is
                // still toggled because this branch does not return early.
                viewModel.actionEnabled.l(!uiData.state.isDisabled)
                val selected = viewModel.selectedIds
                // The set is toggled in place and the same instance is posted again so observers
                // get notified; a null value leaves the selection untouched.
                val ids = selected.value as MutableSet<String>?
                if (ids != null) {
                    val unitId = uiData.item.info.unitID
                    if (ids.contains(unitId)) {
                        ids.remove(unitId)
                    } else {
                        ids.add(unitId)
                    }
                    selected.l(ids)
                }
            }
        }
    }

    override fun onCrashesHandled() {
        ((target as CrashesHolder).crashes as Crashes).m!!
    }

    override fun get(): Any? {
        // "connectivity" is the system service name for ConnectivityManager; the result may be
        // null, and the caller must handle that.
        return (target as Context).getSystemService("connectivity") as ConnectivityManager?
    }

    override fun onFilterChanged(previous: Filter?, current: Filter?) {
        val panel = target as FilterPanel
        // The filters are compared by identity, so an equal but different instance still triggers
        // a refresh.
        if (previous !== current) {
            panel.refresh()
        }
    }

    /**
     * Only the end of loading has an effect; onLoadStart does nothing.
     */
    override fun onLoadEnd() {
        (target as PreviewPage).img_loading_cover.visibility = View.GONE
    }

    override fun createLoader(loaders: LoaderSet): Loader {
        when (kind) {
            // Kind 3 reads assets through the AssetManager in target; other kinds load content.
            // Both loaders get this object as their fetcher source, so the buildFetcher overloads
            // below supply their fetchers.
            3 -> return AssetPathLoader(target as AssetManager, this)
            else -> return ContentLoader(this)
        }
    }

    override fun onBeforeSending(log: LogItem) {
        target as Analytics
    }

    override fun onFilterSelected(filter: Filter?) {
        val panel = target as FilterPanel
        if (filter != null) {
            // The parameters are saved at selection so onFilterCommitted can tell whether a later
            // commit changed anything.
            panel.pendingParams = filter.params()
            if (filter is StyledFilter && filter.style().category() == FilterCategory.DIY_EMOTION) {
                // For DIY emotion filters, history is recorded only when the selection differs, by
                // equals, from the previous one.
                if (panel.lastFilter != filter) {
                    panel.history.record()
                }
            } else {
                val keys = panel.filterSettings.keys
                // Moving a filter that is not already the last one counts as an edit.
                val moved = keys.last() !== filter
                // Removing and re-inserting the setting puts the filter at the end of iteration
                // order when the map keeps insertion order, and then the preview is refreshed.
                val setting = panel.filterSettings.remove(filter)
                if (setting != null) {
                    panel.filterSettings[filter] = setting
                    panel.binding.filterPreview.setFilter(panel.currentFilter())
                }
                if (moved) {
                    panel.history.record()
                }
            }
            // A null filter leaves pendingParams, history and lastFilter unchanged.
            panel.lastFilter = filter
        }
    }

    override fun restartAnimation() {
        val binding = target as LoadingViewBinding?
        if (binding != null) {
            val image = binding.loadingImage
            if (image != null) {
                val drawable = image.drawable
                if (drawable is AnimationDrawable) {
                    // Stopping before starting makes the animation run again from its first frame;
                    // a drawable that is not an AnimationDrawable is left alone.
                    drawable.stop()
                    drawable.start()
                }
            }
        }
    }

    fun addIndex(index: Int) {
        // Negative indexes are dropped, and a repeated index keeps its first position in the set.
        if (index >= 0) {
            (target as LinkedHashSet<Int>).add(index)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as ScrimInsetsFrameLayout
        // The rect is created on the first inset pass and reused on later ones.
        if (layout.c == null) {
            layout.c = Rect()
        }
        layout.c.set(insets.g(), insets.i(), insets.h(), insets.f())
        layout.a(insets)
        layout.setWillNotDraw(!insets.j() || layout.b == null)
        // The redraw is scheduled for the next animation frame instead of being done right away.
        ViewCompat.postInvalidateOnAnimation(layout)
        return insets.c()
    }

    override fun onAdLoaded() {
        // The loaded ad is stored in the request's cache under its placement id; cache, placement
        // and result must all have the cast types.
        val request = target as Request
        (request.cache as AdCache).loaded.put((request.placement as AdPlacement).id, request.result as LoadedAd)
    }

    /**
     * Only the success callback below has an effect; the other attribution callbacks do nothing.
     */
    override fun onAppOpenAttribution(map: Map<String, String>?) {}

    override fun onAttributionFailure(s: String?) {}

    override fun onConversionDataFail(s: String?) {}

    /** Posts whether this is a first, non-organic launch attributed to Facebook. */
    override fun onConversionDataSuccess(map: Map<String, Any?>?) {
        val firstLaunchValue = map?.get("is_first_launch")
        // A missing or non-Boolean is_first_launch counts as false.
        val isFirstLaunch = if (map != null && firstLaunchValue is Boolean) firstLaunchValue else false
        // af_status must match "Non-organic" exactly, including case.
        val isNonOrganic = "Non-organic" == map!!["af_status"]
        val isFbValue = map["is_fb"]
        val fromFacebook: Boolean
        // A Boolean true in is_fb is enough; otherwise media_source is lowercased and searched, so
        // "Facebook Ads" becomes "facebook ads" and matches, while a non-string value becomes ""
        // and does not.
        if (if (isFbValue !is Boolean) false else isFbValue) {
            fromFacebook = true
        } else {
            val mediaSource = map["media_source"]
            fromFacebook = (if (mediaSource !is String) "" else mediaSource)
                .lowercase(Locale.getDefault()).contains("facebook")
        }
        // All three conditions must hold, and the result is posted to the LiveData in target
        // through the main thread.
        val result = isFirstLaunch && isNonOrganic && fromFacebook
        MainThreadUtils.runOnMainThread(LiveDataPoster(0, target as MutableLiveData<*>, result))
    }

    override fun createView(viewGroup: ViewGroup): View? {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The layout is attached to viewGroup at once, and the binding becomes target so that bind
        // and restartAnimation reach it later.
        val binding = DataBindingUtil.inflate<LoadingViewBinding>(inflater, 2131558876, viewGroup, true)
        target = binding
        return binding?.root
    }

    override fun getDurationMillis(): Long {
        // A fixed 4000 ms, which is four seconds.
        return 4000L
    }

    override fun onFilterCommitted(filter: Filter?) {
        val panel = target as FilterPanel
        if (filter != null) {
            val params = filter.params()
            val pending = panel.pendingParams
            // Nothing is recorded when the parameters did not change since selection.
            if (pending != null && params.size == pending.size) {
                var unchanged = true
                val size = params.size
                for (index in 0 until size) {
                    if (params[index] != pending[index]) {
                        unchanged = false
                        break
                    }
                }
                if (unchanged) {
                    panel.pendingParams = null
                    return
                }
            }
            panel.history.record()
        }
        // pendingParams is cleared after every commit, including a null filter, so a stale
        // snapshot never carries into the next selection.
        panel.pendingParams = null
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e {
        // Content fetchers use the ContentResolver held in target.
        return com.bumptech.glide.load.data.m_2(1, uri, target as ContentResolver)
    }

    /**
     * Synchronized on this instance. The first entry whose class is the same as dataClass or a
     * supertype of it wins, so an entry for Object placed early would match every class.
     */
    @Synchronized
    fun getEncoder(dataClass: Class<*>): Encoder? {
        val entries = target as ArrayList<EncoderEntry>
        val size = entries.size
        for (index in 0 until size) {
            val entry = entries[index]
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder
            }
        }
        return null
    }

    override fun onLoadStart() {}

    fun getBatch(): ProtoDslList {
        // Each call wraps the builder's current batch list in a new ProtoDslList.
        return ProtoDslList((target as BatchBuilder).batchList)
    }

    override fun buildFetcher(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.e {
        // The asset fetcher uses the AssetManager passed in, not target.
        return com.bumptech.glide.load.data.j_2(assetManager, path, 1)
    }

    override fun onClose() {
        (target as BaseActivity).finish()
    }

    /** The resource a kind 23 listener stands for (DispatchTask kind 10 reads it on failure). */
    val subject: Any?
        get() = target

    /**
     * Kind 23: DispatchTask kind 10 has fetched the resource in target into its temp path. Moves it
     * to the local path, unpacks a zip into the resource's folder (dropping the zip when isZipped)
     * and finishes the resource in sato.ResourceLoader, which tells its listeners.
     */
    fun onDownloaded(task: app.jobs.DispatchTask) {
        val key = target as sato.ClothesKey
        val local = File(key.getLocalPath())
        local.parentFile?.mkdirs()
        // Any old file is removed first; renameTo reports failure by returning false, not by
        // throwing.
        if (local.exists()) local.delete()
        var success = File(key.getTempPath()).renameTo(local)
        // The archive is unpacked only after a successful move; an IOException during extraction
        // turns the result into a failure.
        if (success && key.isZip()) {
            try {
                Downloads.unzip(local, File(key.getFolder()))
            } catch (e: java.io.IOException) {
                e.printStackTrace()
                success = false
            }
            // When isZipped is set, the archive is deleted whether or not extraction succeeded.
            if (key.isZipped()) local.delete()
        }
        // The loader is told the outcome once, with the final success flag.
        sato.ResourceLoader.finishResource(key, success)
    }

    /** Moves the downloaded file into place, unzips it when needed and notifies the listeners. */
    fun onDownloadComplete(request: Request) {
        // request is not used; all paths come from the DownloadTask in target.
        val task = target as DownloadTask
        val tempFile = File(task.tempPath())
        val targetFile = File(task.filePath())
        // For archives, an old target file is removed before the move.
        if (task.needUnzip() && targetFile.exists()) {
            FileUtils.delete(targetFile)
        }
        // If the move fails, the partial target is removed, each listener gets onFailed, and the
        // task finishes as failed.
        if (!FileUtils.move(tempFile, targetFile)) {
            FileUtils.delete(File(task.filePath()))
            for (listener in Downloads.listenersOf(task)) {
                listener.onFailed(task)
            }
            Downloads.finish(task, false)
            return
        }
        // onDownloaded fires before any extraction, so listeners see the file even when unzipping
        // later fails.
        for (listener in Downloads.listenersOf(task)) {
            listener.onDownloaded(task)
        }
        if (!task.needUnzip()) {
            Downloads.finish(task, true)
            return
        }
        val zipFile = File(task.filePath())
        val outputDir = File(task.unzipDir())
        var unzipped = true
        try {
            ZipExtractor.extract(zipFile, outputDir)
        } catch (e: ZipException) {
            e.printStackTrace()
            unzipped = false
        } finally {
            // The finally block deletes the archive when the task asks for it, whatever the
            // extraction result.
            if (task.deleteZipAfterUnzip()) {
                FileUtils.delete(zipFile)
            }
        }
        // Each listener gets exactly one of onUnzipped or onUnzipFailed, and the task finishes
        // with the matching flag.
        if (unzipped) {
            for (listener in Downloads.listenersOf(task)) {
                listener.onUnzipped(task)
            }
            Downloads.finish(task, true)
            return
        }
        for (listener in Downloads.listenersOf(task)) {
            listener.onUnzipFailed(task)
        }
        Downloads.finish(task, false)
    }

    override fun onItemShown(item: Any?) {
        when (kind) {
            6 -> {
                val uiData = item as ClothesItemData
                val groupType = uiData.item.group.groupType
                val viewModel = target as ClothesViewModel
                val shown = viewModel.groupShownState(groupType)
                // The group is marked shown only when its state is not already true, including
                // null, so repeat impressions post nothing.
                if (shown.value != true) {
                    shown.l(true)
                }
            }
            else -> {
                item as ClothesItemData
            }
        }
    }

    // Kind 9: the game-style coin entry (fragment_coin_entry_game_style) of a CoinEntryLayout.
    override fun attachView(layout: mobi.elmerio.selvolix.coinanim.CoinEntryLayout) {
        // target becomes the inflated binding, attached to the layout, which attachVideo and
        // showAd use later.
        target = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(layout.context), 2131558705, layout, true, null
        )
    }

    /**
     * The activity becomes the binding's lifecycle owner; the fragment overload uses its view
     * lifecycle owner instead.
     */
    override fun attachVideo(activity: androidx.appcompat.app.AppCompatActivity, viewModel: app.purchase2.CoinViewModel) {
        (target as androidx.databinding.ViewDataBinding?)?.lifecycleOwner = activity
    }

    override fun attachVideo(fragment: androidx.fragment.app.Fragment, viewModel: app.purchase2.CoinViewModel) {
        (target as androidx.databinding.ViewDataBinding?)?.lifecycleOwner = fragment.viewLifecycleOwner
    }

    override fun showAd() {
        (target as androidx.databinding.ViewDataBinding?)?.invalidateAll()
    }

    /**
     * Returns -1 as the delay value.
     */
    override fun getDelay(): Long = -1L

    /** The avatar options sheet's four actions (DismissAndRunAction 0-3), in the order of onClick, onSave, onShare, onSelect. */
    fun postSecondaryInfo(info: BannerInfo) = onClick(info)

    /**
     * Delegates to onSave, so nothing happens unless kind is 18.
     */
    fun postPrimaryInfo(info: BannerInfo) = onSave(info)

    /**
     * Delegates to onShare, so only kind 18 posts.
     */
    fun setInfo(info: BannerInfo) = onShare(info)

    /**
     * Delegates to onSelect, which routes by kind like onClick.
     */
    fun postInfo(info: BannerInfo) = onSelect(info)
}
