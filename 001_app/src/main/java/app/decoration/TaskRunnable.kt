/*
 * Runs one of many deferred actions chosen by `kind`, casting four untyped slots to that action's
 * types. Several kinds only forward the slots, sometimes reordered, to static methods of the ad
 * SDKs. Kind 0 queues the sticker export task posted by `ResourceCallback`. Kind 6 builds and
 * caches a merged background bitmap and stores the selection in preferences, then reports success
 * or failure through a callback. Kind 15 schedules a transport event using fields read from the
 * scheduler by reflection. The last kind starts a download of clothes units.
 */
package app.decoration

import ads.model.AdListener
import app.ads.AdManager as AdsManager
import app.ads.AdManager
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.sticker.ui.AvatarRepository2
import app.avatar.render.AvatarUtils
import app.avatar.render.EventBus
import app.clothes.data.ClothesIndex as CatalogGroup
import app.clothes.data.ClothesCategoryIndex as CatalogItem
import challenge.photo.ClothesActionLambda
import app.clothes.ui4.ClothesAdapter
import app.game.level.ClothesInfo
import app.clothes2.ClothesSelectionState
import app.clothes.style.ClothesStyleAdapter
import app.clothes.style.ClothesListTracker as ClothesStyleFragment
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b5_2
import com.applovin.impl.bc
import com.applovin.impl.ob
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v_2
import com.applovin.sdk.AppLovinAd
import com.bumptech.glide.Priority
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.dq
import com.ironsource.eq
import com.ironsource.kq
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import app.model2.ConfigHolder
import com.bumptech.glide.load.DecodeFormat as BitmapFormat
import decoration.style.DecorationStyleContent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as EventStore
import app.feature.ui.ExposureTracker
import app.feature.ui.ListCollector
import app.gltexture.GameRunnable
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.core.ActivityUtils
import app.core.AppHelpers
import com.bumptech.glide.request.RequestOptions as BaseImageOptions
import com.bumptech.glide.request.RequestOptions as CacheSignature
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import mobi.elmerio.selvolix.sticker.list.StickerListViewModel
import org.json.JSONObject
import app.prefs.PreferenceUtils
import sato.CompletionForwarder as LoadCallback
import sato.ResourceLoader
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as EventScheduler
import app.clothes.ui2.ResultCallbackLambda
import app.clothes.ui2.ClothesViewModel as ShopViewModel
import app.zalbetec.items.StickerEntry
import app.cache.TaskQueue
import app.avatar.mapping.StringUtils
import com.google.android.datatransport.runtime.TransportContext as BackendTransportTarget
import com.google.android.datatransport.runtime.EventInternal as TransportEvent
import com.google.android.datatransport.runtime.TransportContext as TransportTarget
import com.google.android.datatransport.runtime.backends.TransportBackend as DecoratingBackend
import app.avatar.image.UnlockCache
import com.bumptech.glide.manager.RequestManagerRetriever

// Glide's shrunk names in kind 6: h is RequestManagerRetriever.get(activity), u asBitmap, Q load,
// W dontAnimate, e0 priority, V apply, T submit(width, height).
private fun RequestManagerRetriever.h(activity: FragmentActivity) = get(activity)
private fun GlideRequestManager.u() = asBitmap()
private fun GlideRequestBuilder<*>.Q(model: Any?) = load(model)
private fun GlideRequestBuilder<*>.W() = dontAnimate()
private fun GlideRequestBuilder<*>.e0(priority: Priority) = priority(priority)
private fun GlideRequestBuilder<*>.V(options: BaseImageOptions) = apply(options)
/**
 * `submit` returns a future, and the `get()` that kind 6 calls on it blocks the calling thread
 * until the bitmap is decoded or the load fails.
 */
private fun GlideRequestBuilder<*>.T(width: Int, height: Int) = submit(width, height)

// Kind 5's selection slots: the two catalogs and the merged clothes index of the unlock cache.
private var UnlockCache.firstItem: CatalogItem?
    get() = primaryData
    set(value) { primaryData = value }
private var UnlockCache.secondItem: CatalogItem?
    get() = secondaryData
    set(value) { secondaryData = value }
private var UnlockCache.group: CatalogGroup?
    get() = clothesHolder
    set(value) { clothesHolder = value }

// Kinds 3 and 4: the list trackers' exposure logging, run once the list has been laid out.
private fun ClothesStyleFragment.Companion.onLayoutReady(tracker: ClothesStyleFragment, view: RecyclerView, adapter: ClothesStyleAdapter, viewModel: ShopViewModel) =
    trackExposure(tracker, view, adapter, viewModel)
private fun ExposureTracker.Companion.onLayoutReady(tracker: ExposureTracker, view: RecyclerView, adapter: ListCollector, viewModel: ShopViewModel) =
    trackVisibleItems(tracker, view, adapter, viewModel)

// The last kind: the unit download callback of the clothes list (ResultCallbackLambda's button form)
// and the loader and repository calls with the untyped list and nullable config it holds.
@Suppress("FunctionName", "UNCHECKED_CAST")
private fun ClothesDownloadCallback(adapter: ClothesAdapter, info: ClothesInfo, units: ArrayList<*>, config: ConfigHolder?) =
    ResultCallbackLambda(adapter, info, units as ArrayList<String>, config!!)
/**
 * The `!!` makes a null config throw NullPointerException before the loader is called, and the
 * list is cast without checking its element type.
 */
@Suppress("UNCHECKED_CAST")
private fun ResourceLoader.load(units: ArrayList<*>, config: ConfigHolder?, callback: LoadCallback?, listener: sato.Callback2?) =
    load(units as ArrayList<sato.UnitInfo>, config!!, callback, listener)
@Suppress("FunctionName")
private fun AvatarRepository2(adapter: ClothesAdapter, info: ClothesInfo, units: ArrayList<*>, config: ConfigHolder?) =
    AvatarRepository2(adapter, info, units, config!!)

// A decoration's resource name is its icon file name (the name stored as backgroundUrl/decorationUrl).
private val DecorationStyleContent.resName: String get() = icon

// DefaultScheduler's private fields that kind 15 (its schedule lambda) reads: the backend registry,
// the synchronization guard and the class logger.
private fun EventScheduler.privateField(name: String): Any? =
    EventScheduler::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
/**
 * These getters read private fields by name through reflection, so a field with another name
 * throws NoSuchFieldException at the read.
 */
private val EventScheduler.backends get() = privateField("backendRegistry") as com.google.android.datatransport.runtime.backends.BackendRegistry
private val EventScheduler.guard get() = privateField("guard")
private val EventScheduler.logger get() = privateField("LOGGER") as java.util.logging.Logger

/**
 * A single Runnable type serves many call sites. For each `kind`, `first` to `fourth` hold
 * different values, and a slot of the wrong type throws ClassCastException inside `run`.
 */
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val utilPair = first as Pair<*, *>
                val itemHolder = second as BillingDataSource
                val viewModel = third as StickerListViewModel
                val stickerEntry = fourth as StickerEntry
                // The pair from `ResourceCallback` kind 0 gives the image source, and its second
                // value gives the avatar name.
                val imageSource = ActivityUtils.toImageSource(utilPair)
                val clothesInfo = utilPair.second as ClothesSelectionState
                // The page key is the holder's prefix joined directly to the avatar name, with
                // nothing between them.
                val page = StringUtils.concat(StringBuilder(), itemHolder.pagePrefix, clothesInfo.avatarName)
                TaskQueue.register(imageSource, page, WeakFileCallback(viewModel, stickerEntry))
                // The callback is registered first and then the queue is started. `enqueue` gets
                // null here, so no new entry is added by this call.
                TaskQueue.enqueue(null)
            }
            // Kinds 1, 2 and 8 to 14 pass their slots unchanged to one static method each.
            1 -> IronSourceNativeAdAdapter.a(first as IronSourceNativeAdAdapter?, second as JSONObject?, third as NativeAdSmashListener?, fourth as String?)
            2 -> LevelPlayNativeAd.b(first as LevelPlayNativeAd?, second as AdapterNativeAdData?, third as AdapterNativeAdViewBinder?, fourth as AdInfo?)
            3 -> ClothesStyleFragment.onLayoutReady(first as ClothesStyleFragment, second as RecyclerView, third as ClothesStyleAdapter, fourth as ShopViewModel)
            4 -> ExposureTracker.onLayoutReady(first as ExposureTracker, second as RecyclerView, third as ListCollector, fourth as ShopViewModel)
            5 -> {
                val listener = fourth as () -> Unit
                // The three cache slots are written before the listener runs, so the listener
                // reads the new selection. A null slot clears that entry.
                UnlockCache.firstItem = first as CatalogItem?
                UnlockCache.secondItem = second as CatalogItem?
                UnlockCache.group = third as CatalogGroup?
                listener()
            }
            6 -> {
                // Kind 6 reports its outcome only through this callback: false when there is no
                // background or loading fails, and true otherwise.
                val saveResultCallback = second as (Boolean) -> Unit
                val activity = fourth as FragmentActivity
                val background = first as DecorationStyleContent?
                if (background == null) {
                    saveResultCallback(false)
                } else {
                    val decoration = third as DecorationStyleContent?
                    val decorationName = if (decoration != null && decoration.id != -1) decoration.resName else ""
                    // The cache file name is built from both names, so each background and
                    // decoration pair has its own file. With no decoration, an empty name is used.
                    val backgroundResName = background.resName
                    val cacheFilePath = AvatarUtils.getBgCacheFilePath(backgroundResName, decorationName)
                    // A merged image for this combination is already cached; only the selection is stored.
                    if (File(cacheFilePath).exists()) {
                        PreferenceUtils.putString("decoration_sp", "backgroundUrl", backgroundResName)
                        // When there is no valid decoration (null, or id -1), the fixed default
                        // file name is stored in place of an empty name.
                        PreferenceUtils.putString("decoration_sp", "decorationUrl", if (decoration != null && decoration.id != -1) decoration.resName else "selvolix_default_common_0.png")
                        saveResultCallback(true)
                    } else {
                        try {
                            val backgroundId = background.id
                            // A background with id 1 loads a fixed resource number instead of a
                            // model from `AppHelpers`.
                            val model: Any? = if (backgroundId == 1) 2131231666 else AppHelpers.getImageModel(backgroundId, backgroundResName)
                            // Both bitmaps are requested without animation and at immediate
                            // priority, with the ARGB_8888 format and at the canvas size, so
                            // `mergeBitmaps` gets images of matching size.
                            val backgroundRequest = ((com.bumptech.glide.Glide.get(activity).requestManagerRetriever.h(activity) as GlideRequestManager).u().Q(model) as GlideRequestBuilder<*>).W()
                            val priority = Priority.IMMEDIATE
                            val prioritizedRequest = backgroundRequest.e0(priority)
                            val options: BaseImageOptions = CacheSignature()
                            val format = BitmapFormat.PREFER_ARGB_8888
                            // A null result fails the save. An exception thrown by the load is
                            // caught by the outer `catch` and also reports false.
                            val bitmap = prioritizedRequest.V(options.format(format)).T(AvatarUtils.getCanvasWidth(), AvatarUtils.getCanvasHeight()).get() as Bitmap?
                            if (bitmap == null) {
                                saveResultCallback(false)
                            } else {
                                // The decoration layer is loaded only for a non-null decoration
                                // whose id is not -1. Otherwise null is passed to the merge.
                                val decorationBitmap = if (decoration != null && decoration.id != -1) {
                                    ((com.bumptech.glide.Glide.get(activity).requestManagerRetriever.h(activity) as GlideRequestManager).u().Q(AppHelpers.getImageModel(decoration.id, decoration.resName)) as GlideRequestBuilder<*>)
                                        .W().e0(priority)
                                        .V(CacheSignature().format(format)).T(AvatarUtils.getCanvasWidth(), AvatarUtils.getCanvasHeight()).get() as Bitmap?
                                } else {
                                    null
                                }
                                val merged = AvatarUtils.mergeBitmaps(bitmap, decorationBitmap)
                                // When the merge gives null, no file is written, but the selection
                                // is still stored and true is still reported.
                                if (merged != null) {
                                    val file = File(cacheFilePath)
                                    try {
                                        // The bitmap is written as a JPEG at quality 100. The
                                        // `use` block closes the stream even when `compress`
                                        // throws.
                                        FileOutputStream(file).use { stream ->
                                        merged.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                        stream.flush()
                                        }
                                    } catch (e: FileNotFoundException) {
                                        // FileNotFoundException is a subclass of IOException, so
                                        // it is caught first. Either error is only printed, and
                                        // the selection is still saved.
                                        e.printStackTrace()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                                // Preferences are written even if the cache file could not be
                                // written. In that case a later call finds no file and builds the
                                // bitmap again.
                                PreferenceUtils.putString("decoration_sp", "backgroundUrl", backgroundResName)
                                if (decoration != null && decoration.id != -1) {
                                    PreferenceUtils.putString("decoration_sp", "decorationUrl", decoration.resName)
                                } else {
                                    PreferenceUtils.putString("decoration_sp", "decorationUrl", "selvolix_default_common_0.png")
                                }
                                saveResultCallback(true)
                            }
                        } catch (e: Exception) {
                            // Any exception from building the bitmap reports false, and the
                            // preferences are left unchanged.
                            saveResultCallback(false)
                        }
                    }
                }
            }
            7 -> {
                // The container may be null and is passed to `showAd` as it is.
                val viewGroup = third as FrameLayout?
                val lifecycleOwner = first as LifecycleOwner
                val drataZaName = second as String
                val adListener = fourth as AdListener
                try {
                    AdManager.showAd(lifecycleOwner, drataZaName, viewGroup, adListener)
                } catch (e: Exception) {
                    val params = arrayOf<String>()
                    // `AdsManager` and `AdManager` name the same class. The error event is logged
                    // only when its instance exists, with an empty parameter list.
                    if (AdsManager.instance != null) {
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_ShowAdChange_Error", *params)
                    }
                }
            }
            8 -> b5_2.a(first as b5_2?, second as com.applovin.impl.adview.a_2?, third as Activity?, fourth as String?)
            9 -> bc.D(first as AppLovinAdViewEventListener?, second as AppLovinAd?, third as AppLovinAdView?, fourth as AppLovinAdViewDisplayErrorCode?)
            // The slots are reordered here: the context comes from `third`, the observer from
            // `fourth` and the view group from `second`.
            10 -> ob.d(first as ob?, third as Context?, fourth as AppLovinFullscreenAdViewObserver?, second as ViewGroup?)
            // The third slot is passed uncast.
            11 -> o_2.a(first as o_2?, second as o_2.b_2?, third, fourth as Map<*, *>?)
            12 -> ImageViewUtils.g(first as com.applovin.impl.sdk.k_2?, second as String?, third as ImageView?, fourth as Uri?)
            13 -> v_2.a(first as v_2?, second as v_2.b_2?, third as String?, fourth as String?)
            14 -> kq.e(first as Context?, second as dq?, third as eq?, fourth as Context?)
            15 -> {
                val transportTarget = second as TransportTarget?
                val event = fourth as TransportEvent?
                val scheduler = first as EventScheduler
                // The logger is read before the `try`, so a failed reflective read is not caught
                // by this branch.
                val logger = scheduler.logger
                try {
                    val backendName = (transportTarget as BackendTransportTarget).backendName
                    // The backend is looked up by the target's backend name. An unknown name only
                    // logs a warning, and the event is dropped.
                    val backend = scheduler.backends.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                    } else {
                        // The registered backend decorates the event first. The decorated event is
                        // the one that gets scheduled.
                        val decoratedEvent = (backend as DecoratingBackend).decorate(event)
                        val guard = scheduler.guard
                        // The storing task is kind 3 of `ClothesActionLambda`, and it runs inside
                        // the guard's critical section.
                        val task = ClothesActionLambda(3, scheduler, transportTarget, decoratedEvent)
                        (guard as EventStore).runCriticalSection(task)
                    }
                } catch (e: Exception) {
                    // Any failure while scheduling is logged as a warning with the exception
                    // message and is not thrown again.
                    logger.warning("Error scheduling event " + e.message)
                }
            }
            else -> {
                val unitDownloadInfoList = first as List<*>
                val clothesAdapter = third as ClothesAdapter
                val clothesInfo = fourth as ClothesInfo
                // The list must actually be an ArrayList. Any other List fails this cast.
                val downloadInfoList = unitDownloadInfoList as ArrayList<*>
                val configHolder = second as ConfigHolder?
                val downloadCallback = ClothesDownloadCallback(clothesAdapter, clothesInfo, downloadInfoList, configHolder)
                // The loader gets the unit list and config, a `CompletionForwarder` wrapping the
                // download callback, and a repository built from the same adapter, info, units and
                // config.
                ResourceLoader.load(downloadInfoList, configHolder, LoadCallback(downloadCallback), AvatarRepository2(clothesAdapter, clothesInfo, downloadInfoList, configHolder))
                // After the load has been started, a `GameRunnable` of kind 3 for the same adapter
                // and info is dispatched on the EventBus.
                EventBus.dispatch(GameRunnable(3, clothesAdapter, clothesInfo))
            }
        }
    }
}
