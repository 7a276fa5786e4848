/*
 * Bundles many unrelated callbacks into one class: each instance holds a type code, a target and
 * an argument, and each callback method casts the last two to what its case expects. The cases
 * filter loaded stickers, load, delete and count events in the datatransport SQLite store, and
 * decode Lottie image assets. Others remove a guide fragment, forward challenge data to the event
 * bus, react to AppLovin consent, re-enable list cells once their image loads, and continue
 * Firebase messaging tasks. A target or argument of another class fails with ClassCastException
 * only when the callback fires. The private extensions at the end map readable names onto the
 * library and view members these cases use.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import app.ads2.AdManager as AdSdkState
import app.ads2.ConsentStateMap
import privacy.ConsentState
import ads.AdInitListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.arch.core.util.Function
import androidx.collection.ArrayMap
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseApplication
import com.airbnb.lottie.ImageAssetDelegate as BitmapProvider
import com.airbnb.lottie.LottieImageAsset as ImageAsset
import app.dailybonus.ItemViewHolder
import app.background.select.ImageItemHolder
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioStretchHolder as BaseBindingHolder
import callbacks.IndexedContinuation
import challenge.ChallengeLoadTask
import app.avatar.listener.ChallengeViewModel
import app.challenge.ChallengeDescFragment
import app.challenge.adapter.ClickableListAdapter
import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.b
import common.AvatarInfoCallback
import common.MapCallback
import common.StickerLoadCallback
import coroutines.CoroutineLauncher
import app.databinding.BadgeCardBinding
import app.databinding.StretchCardBindingBase as BoothItemBinding
import kotlinx.coroutines.Dispatchers as AppDispatchers
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge.StoreFunction as DatabaseFunction
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge
import eventstore.IndexedCallback
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge.Metadata as MetadataEntry
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent as StoredEvent
import app.avatar.render.EventBus
import app.mainpage.GuidanceFragment
import app.home.nav.HomeNavController
import app.home.nav.HomeTabController
import app.home.nav.MainFunctionTabDelegate as HomeTabView
import app.home.nav.MainTabController
import java.io.InputStream
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import jobs.IndexedJob
import kotlin.jvm.internal.Ref
import app.privario.AvatarLoadListener
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioStretchHolder as BoothFooterHolder
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioImageViewHolder as BoothHeaderHolder
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioViewHolder as BoothItemHolder
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import app.clothes2.ClothesSelectionState
import app.prefs.PreferenceUtils
import com.google.android.datatransport.Priority as EventPriority
import reward.RewardBitmapLoader
import app.photo.preview.RewardClaimFragment
import sticker.StickerConstants
import app.sticker.StickerGroup
import app.privario.StickerListResult
import stickeredit.StickerListPresenter
import viewmodel.BackgroundSelectorPresenter as StickerViewModel
import stickertask.IndexedTask
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedBlock
import threads.ThreadHelper
import com.google.android.datatransport.runtime.TransportContext as EventContext
import com.google.android.datatransport.runtime.TransportContext as EventContextImpl
import app.core.ActivityUtils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader as EventUploader
import util.StreamUtils
import app.photo.holder.BindingViewHolder
import work.ListsCallback
import work.TaskRunnable

/**
 * Some methods branch on type while others ignore it. target and argument are untyped and are only
 * cast inside the callbacks, so a mismatch is not caught at construction.
 */
class MultiCallback(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    StickerLoadCallback, AvatarInfoCallback, AvatarLoadListener, BitmapProvider, ListsCallback, MapCallback,
    OnCompleteListener<Any>, Function<Any?, Any?>, Continuation<Any, Any?>, GuardedBlock<Any?>,
    app.resource.meta.SuccessCallback,
    DatabaseFunction<Any?, Any?>, AppLovinSdk.SdkInitializationListener {

    /**
     * The avatar state is published before the filtered list. Kept stickers stay in group order,
     * and in item order within each group.
     */
    override fun onStickersLoaded(result: StickerListResult) {
        val viewModel = target as StickerViewModel
        viewModel.avatarInfo.value = argument as ClothesSelectionState
        val list = ArrayList<StickerItemInfo>()
        for (group in result.groups) {
            for (info in (group as StickerGroup).items() as List<StickerItemInfo>) {
                if (StickerConstants.allowedIds.contains(info.id)) {
                    list.add(info)
                }
            }
        }
        viewModel.stickers.value = list
        // No sticker is selected when no loaded sticker id is in
        // StickerConstants.allowedIds, because the filtered list is then empty.
        if (list.isNotEmpty()) {
            viewModel.selectedSticker.value = list[0]
        }
    }

    /**
     * Type 15 passes its two strings and the input to AppLovinAdImpl.b. Any other type treats the
     * input as the open database, loads a batch of events with their metadata, and returns it.
     */
    override fun apply(input: Any?): Any? {
        when (type) {
            15 -> {
                return AppLovinAdImpl.b(target as String, argument as String, input as ql)
            }
            else -> {
                val sqLiteDatabase = input as SQLiteDatabase
                val eventStore = target as EventStore
                val config = eventStore.config
                val itemLimit = config.loadBatchSize
                val eventContext = argument as EventContext
                val key = eventContext as EventContextImpl
                // Events of the requested context's own priority are loaded first, up to the batch
                // size.
                val select: ArrayList<StoredEvent> = eventStore.loadEvents(sqLiteDatabase, key, itemLimit)
                // Fill the remaining batch with events of the other priorities
                for (priority in EventPriority.values()) {
                    if (priority != key.priority) {
                        // Example: with loadBatchSize 200 and 150 events already loaded, the next
                        // priority may add at most 50. Once the batch is full the loop stops,
                        // leaving the remaining priorities unread.
                        val remaining = config.loadBatchSize - select.size
                        if (remaining <= 0) {
                            break
                        }
                        // Building the context for another priority needs a backend name and a
                        // priority; a null one throws NullPointerException instead of building a
                        // context.
                        val backendName = key.backendName ?: throw NullPointerException("Null backendName")
                        if (priority == null) {
                            throw NullPointerException("Null priority")
                        }
                        val extraSelect = eventStore.loadEvents(sqLiteDatabase, EventContextImpl(backendName, key.extras, priority), remaining)
                        select.addAll(extraSelect)
                    }
                }
                val metadata: MutableMap<Long, MutableSet<MetadataEntry>> = HashMap()
                // One IN clause covers every loaded id; for example, ids 4, 7 and 9 give "event_id
                // IN (4,7,9)".
                val selections = StringBuilder("event_id IN (")
                for (i in select.indices) {
                    selections.append(select[i].id)
                    if (i < select.size - 1) {
                        selections.append(',')
                    }
                }
                selections.append(')')
                val cursor = sqLiteDatabase.query("event_metadata", arrayOf("event_id", "name", "value"), selections.toString(), null, null, null, null)
                // Metadata rows are grouped by event id, and a HashSet per event drops duplicate
                // name/value pairs. use closes the cursor even if reading throws.
                cursor.use { cursor ->
                    while (cursor.moveToNext()) {
                        val event_id = cursor.getLong(0)
                        var set = metadata[event_id]
                        if (set == null) {
                            set = HashSet()
                            metadata[event_id] = set
                        }
                        set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                    }
                }
                // Events with no metadata rows are kept as loaded. The rest are rebuilt with their
                // metadata and replaced in place through the list iterator, so the list's order
                // and size do not change.
                val iterator = select.listIterator()
                while (iterator.hasNext()) {
                    val record = iterator.next()
                    if (!metadata.containsKey(record.id)) {
                        continue
                    }
                    val payloadBuilder = record.event.toBuilder()
                    val id = record.id
                    for (pair in metadata[id]!!) {
                        payloadBuilder.put(pair.name, pair.value)
                    }
                    val updated = payloadBuilder.build()
                    iterator.set(StoredEvent(id, record.context as EventContextImpl, updated))
                }
                return select
            }
        }
    }

    override fun onAvatarInfo(avatarInfo: ClothesSelectionState) {
        // The avatar is handed on, with a null extra, only while the target activity is still
        // active; otherwise the result is dropped.
        if (!ActivityUtils.isInactive(target as Activity)) {
            (argument as ProfileCallback).onProfileLoaded(avatarInfo, null)
        }
    }

    /**
     * Type 9 decodes assets from the application's assets, using the folder held in the Ref and
     * the Bitmap.Config in target. Other types serve the reward animation's images for a
     * RewardClaimFragment.
     */
    override fun fetchBitmap(asset: ImageAsset): Bitmap? {
        when (type) {
            9 -> {
                val inPreferredConfig = target as Bitmap.Config
                val folder = argument as Ref.ObjectRef<*>
                var bitmap: Bitmap? = null
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = inPreferredConfig
                    // The path is the Ref's element followed by the file name; for example,
                    // element "anim/" and file "img_0.png" give "anim/img_0.png". With no
                    // AssetManager the method returns null.
                    val inputStream: InputStream = BaseApplication.instance.assets?.open("${folder.element}${asset.fileName}") ?: return bitmap
                    val stream2 = inputStream
                    // If decoding throws, the stream is closed with that throwable passed along
                    // and the throwable is rethrown. Only an OutOfMemoryError becomes a null
                    // result; any other throwable leaves the method.
                    val decoded: Bitmap? = try {
                        BitmapFactory.decodeStream(stream2, null, options)
                    } catch (throwable: Throwable) {
                        try {
                            throw throwable
                        } catch (th2: Throwable) {
                            try {
                                StreamUtils.closeFinally(stream2, throwable)
                                throw th2
                            } catch (error: OutOfMemoryError) {
                                return bitmap
                            }
                        }
                    }
                    // After a successful decode the stream is closed before the bitmap is kept. An
                    // OutOfMemoryError while closing leaves the result null.
                    try {
                        StreamUtils.closeFinally(stream2, null)
                        bitmap = decoded
                    } catch (error: OutOfMemoryError) {
                    }
                    return bitmap
                } catch (error: OutOfMemoryError) {
                    return bitmap
                }
            }
            else -> {
                val fragment = target as RewardClaimFragment
                val view = argument as LottieAnimationView
                // The "rewardItem" asset comes from RewardBitmapLoader, and this call blocks until
                // it has run on the background dispatcher. Every other asset is decoded as RGB_565
                // from the fragment's assets, under the view's image folder.
                return if ("rewardItem" == asset.id) {
                    CoroutineLauncher.runBlocking(AppDispatchers.background, RewardBitmapLoader(fragment, null)) as Bitmap?
                } else {
                    // A fragment with no activity yields null. An OutOfMemoryError is logged with
                    // the asset path and also yields null.
                    try {
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.RGB_565
                        val context: Context? = fragment.activity
                        val inputStream: InputStream? = context?.assets?.open(view.imageAssetsFolder + asset.fileName)
                        inputStream?.use { BitmapFactory.decodeStream(it, null, options) }
                    } catch (error: OutOfMemoryError) {
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_BitmapOutOfMemoryEvent", "assetFileName", view.imageAssetsFolder + asset.fileName)
                        null
                    }
                }
            }
        }
    }

    /**
     * Each type does the same two steps on its own controller class: it ends the guide on the
     * controller's activity, then removes the GuidanceFragment held in argument and commits. Types
     * other than 1 to 5 treat the target as a HomeTabController, as types 1 and 5 do.
     */
    fun onMeasureEnd() {
        when (type) {
            1 -> {
                val controller = target as HomeTabController
                controller.activity.dismissGuide()
                // The guide is dismissed before the removal is committed. commit schedules the
                // removal rather than running it at once.
                val transaction = controller.fragmentManager.beginTransaction()
                transaction.k(argument as GuidanceFragment)
                transaction.e()
            }
            2 -> {
                val navi = target as HomeNavController
                navi.activity.dismissGuide()
                val transaction = navi.fragmentManager.beginTransaction()
                transaction.k(argument as GuidanceFragment)
                transaction.e()
            }
            3 -> {
                val navi = target as MainTabController
                (navi.activity as MainActivity).dismissGuide()
                // This case gets its transaction through the d() extension on a cast
                // FragmentManager; the removal itself is the same as in the other cases.
                val transaction = (navi.fragmentManager as FragmentManager).d()
                transaction.k(argument as GuidanceFragment)
                transaction.e()
            }
            4 -> {
                val navi = target as HomeTabView
                navi.activity.dismissGuide()
                val transaction = navi.fragmentManager.beginTransaction()
                transaction.k(argument as GuidanceFragment)
                transaction.e()
            }
            5 -> {
                val navi = target as HomeTabController
                navi.activity.dismissGuide()
                val transaction = navi.fragmentManager.beginTransaction()
                transaction.k(argument as GuidanceFragment)
                transaction.e()
            }
            else -> {
                val controller = target as HomeTabController
                controller.activity.dismissGuide()
                val transaction = controller.fragmentManager.beginTransaction()
                transaction.k(argument as GuidanceFragment)
                transaction.e()
            }
        }
    }

    override fun execute(): Any? {
        when (type) {
            22 -> {
                // Type 22 deletes the given event ids from the events table with a single compiled
                // statement.
                val eventStore = (target as EventUploader).eventStore as EventStore
                val values = argument as Iterable<*>
                // An empty id collection skips the statement entirely.
                if (values.iterator().hasNext()) {
                    val sqlBuilder = "DELETE FROM events WHERE _id in " + EventStoreBridge.toIdList(values)
                    eventStore.getDatabase().compileStatement(sqlBuilder).execute()
                }
                return null
            }
            else -> {
                val uploader = target as EventUploader
                // Each entry maps a log source to a count, and each is recorded as dropped in the
                // metrics store with reason INVALID_PAYLOD. Keys must be String and values Int, or
                // the cast fails.
                for (entry in (argument as Map<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.metricsStore as EventStore).recordDroppedEvent(count, reason, key)
                }
                return null
            }
        }
    }

    override fun average(list: ArrayList<*>, otherList: ArrayList<*>) {
        val presenter = target as StickerListPresenter
        // Only the first list is passed on: the task carries the presenter, the avatar state and
        // that list, and TaskRunnable posts it through ThreadHelper.
        val task = IndexedTask(1, presenter, argument as ClothesSelectionState, list)
        ThreadHelper.post(TaskRunnable(task, 1))
    }

    override fun onMapReady(map: HashMap<*, *>) {
        when (type) {
            7 -> {
                val fragment = target as ChallengeDescFragment
                val item = argument as ChallengeItemData
                // Type 7 posts job 6 with the fragment, the map and the challenge item, in that
                // order.
                EventBus.post(IndexedJob(6, fragment, map, item))
            }
            else -> {
                val activity = target as WorkDetailActivity
                // Any other type posts job 8 with the activity, the work detail and the map, in
                // that argument order.
                EventBus.post(IndexedJob(8, activity, argument as WorkDetailData, map))
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        when (type) {
            // Type 14 starts the challenge load. Any other type hands the argument intent to the
            // messaging service's b, whatever the task's outcome.
            14 -> {
                val viewModel = target as ChallengeViewModel
                // Only a successful task with a non-null result goes on. Its String result is
                // launched in the view model's scope together with the saved token (empty when
                // none is stored), the argument string and the zone's raw offset in seconds. For
                // example, UTC+8 gives 28800000 / 1000 = 28800.
                if (task.isSuccessful && task.result != null) {
                    val result = task.result as String
                    val token: String = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
                    val timeOffset = TimeZone.getDefault().rawOffset / 1000
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, ChallengeLoadTask(viewModel, token, result, argument as String, timeOffset, null), 3)
                }
            }
            else -> {
                (target as com.google.firebase.messaging.EnhancedIntentService).b(argument as Intent)
            }
        }
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val adInitListener = target as AdInitListener
        val activity = argument as ComponentActivity
        // The ad SDK is marked enabled and the listener notified before consent is examined, so
        // the listener runs whatever the consent state.
        AdSdkState.enabled = true
        adInitListener.invoke()
        // The SDK's consent answer settles ConsentState.granted: APPLIES (case 1) grants it and shows
        // the consent dialog, DOES_NOT_APPLY (case 2) refuses it; UNKNOWN leaves it unanswered.
        when (ConsentStateMap.`$SwitchMap$com$applovin$sdk$AppLovinSdkConfiguration$ConsentDialogState`[configuration.consentDialogState.ordinal]) {
            1 -> {
                ConsentState.granted = true
                // The consent dialog opens on the activity held in argument, with
                // IndexedCallback(13) as its listener.
                AppLovinSdk.getInstance(activity).userService.showConsentDialog(activity, IndexedCallback(13))
            }
            2 -> ConsentState.granted = false
        }
    }

    /**
     * Each branch makes the cell's view clickable once its image has loaded, then tells the
     * listener in argument, if any. The branches differ in the holder class and in whether the
     * view also gets a background color.
     */
    override fun onSuccess() {
        when (type) {
            8 -> {
                // Type 8 tells the adapter's loadListener instead of the argument; with no
                // listener set, only the click state changes.
                val viewHolder: RecyclerView.ViewHolder = target as RecyclerView.ViewHolder
                val adapter = argument as ClickableListAdapter
                viewHolder.itemView.isClickable = true
                val listener = adapter.loadListener
                if (listener != null) {
                    listener.onSuccess()
                }
            }
            19 -> {
                (target as ItemViewHolder).clickableView.isClickable = true
                (argument as AvatarLoadListener?)?.onSuccess()
            }
            20 -> {
                (target as ImageItemHolder).clickableView.isClickable = true
                (argument as app.loading.LoadingController).onSuccess()
            }
            24 -> {
                val viewHolder = target as BoothItemHolder
                // The badge cell counts its loads, and after the listener is told it refreshes its
                // state from that count.
                viewHolder.loadedCount++
                val binding: BadgeCardBinding = viewHolder.binding
                binding.actionView.isClickable = true
                val view = binding.actionView
                view.setBackgroundColor(view.resources.getColor(2131099754))
                (argument as AvatarLoadListener?)?.onSuccess()
                viewHolder.refreshState()
            }
            26 -> {
                val view = (target as BoothHeaderHolder).actionView
                view.isClickable = true
                view.setBackgroundColor(view.resources.getColor(2131099754))
                (argument as AvatarLoadListener?)?.onSuccess()
            }
            else -> {
                val viewHolder: BaseBindingHolder = target as BoothFooterHolder
                // The binding may be null; then the view is left unchanged and only the listener
                // is told.
                val binding = viewHolder.binding as BoothItemBinding?
                val view: View? = binding?.actionView
                view?.isClickable = true
                if (binding != null) {
                    val view2: View? = binding.actionView
                    if (view2 != null) {
                        view2.setBackgroundColor(view2.resources.getColor(2131099754))
                    }
                }
                (argument as AvatarLoadListener?)?.onSuccess()
            }
        }
    }

    override fun then(task: Task<Any>): Any? {
        when (type) {
            17 -> {
                // On Android O or later, a result of 402 goes through i_2.a with the context and
                // intent, and the returned continuation replaces this task. Otherwise the task is
                // returned unchanged. Runnable::run runs the continuation on the thread that
                // completes the task.
                return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
                    com.google.firebase.messaging.i_2.a(target as Context, argument as Intent)
                        .continueWith(Runnable::run, IndexedContinuation(16))
                } else {
                    task
                }
            }
            else -> {
                val deduplicator = target as com.google.firebase.messaging.i_2
                val key = argument as String
                // The key's entry is removed from the shared map while holding that object's lock,
                // and the finished task is returned as is.
                synchronized(deduplicator) {
                    (deduplicator.b as ArrayMap<String, *>).remove(key)
                    return task
                }
            }
        }
    }
}

// SQLiteEventStore's and Uploader's members the merged event-store lambdas (apply, execute) call:
// package-private and private ones go through EventStoreBridge.
private val EventStore.config get() = EventStoreBridge.config(this)
/**
 * The loaded events are copied into an ArrayList, so apply can append events of other priorities
 * and replace items through a list iterator.
 */
private fun EventStore.loadEvents(database: SQLiteDatabase, context: EventContext, limit: Int): ArrayList<StoredEvent> =
    ArrayList(EventStoreBridge.loadEvents(this, database, context, limit))
private fun EventStore.getDatabase(): SQLiteDatabase = EventStoreBridge.getDb(this)
private fun EventStore.recordDroppedEvent(count: Long, reason: DropReason, logSource: String) =
    recordLogEventDropped(count, reason, logSource)
private val EventUploader.eventStore get() = EventStoreBridge.eventStore(this)
private val EventUploader.metricsStore get() = EventStoreBridge.metricsStore(this)
private val StoredEvent.context get() = transportContext
private fun com.google.android.datatransport.runtime.EventInternal.Builder.put(name: String, value: String) =
    addMetadata(name, value)

/** A stored event rebuilt with its id and context (PersistedEvent.create). */
private fun StoredEvent(id: Long, context: EventContext, event: com.google.android.datatransport.runtime.EventInternal): StoredEvent =
    StoredEvent.create(id, context, event)

/** A transport context of the given backend, extras and priority. */
private fun EventContextImpl(backendName: String, extras: ByteArray?, priority: EventPriority): EventContext =
    EventContext.builder().setBackendName(backendName).setExtras(extras).setPriority(priority).build()

/** The background dispatcher the reward image is decoded on. */
private val AppDispatchers.background get() = Default

// The guide fragment's removal: FragmentManager and FragmentTransaction under their shrunk names
// (d: begin, k: remove, e: commit).
private fun FragmentManager.d() = beginTransaction()
private fun androidx.fragment.app.FragmentTransaction.k(fragment: androidx.fragment.app.Fragment) = remove(fragment)
private fun androidx.fragment.app.FragmentTransaction.e() = commit()

// The photo booth list's cells (types 24, 26, 27): the image each one loads, and the load count
// of the badge cell, whose state it refreshes from.
private val BadgeCardBinding.actionView get() = itemImage
private val BoothItemBinding.actionView get() = iconView
private val BoothHeaderHolder.actionView get() = imageView
/**
 * loadedCount reads and writes the holder's state, so the badge cell's increment changes that
 * state directly.
 */
private var BoothItemHolder.loadedCount
    get() = state
    set(value) { state = value }
private fun BoothItemHolder.refreshState() = updateState()

/** The view kept unclickable until the cell's image has loaded (types 19, 20). */
private val ItemViewHolder.clickableView get() = containerView
private val ImageItemHolder.clickableView get() = imageView

/** The overlay guide is done: the main page continues as after the guidance (onGuidanceShown). */
private fun MainActivity.dismissGuide() = onGuidanceShown()

/** The custom T-shirt model's avatar, sticker list and chosen sticker. */
private val StickerViewModel.avatarInfo get() = stateLiveData
private val StickerViewModel.stickers get() = stickerListLiveData
private val StickerViewModel.selectedSticker get() = selectedStickerLiveData

/** Told the profile's avatar once it is loaded (MultiCallback.onAvatarInfo hands it on with no extra). */
interface ProfileCallback {
    fun onProfileLoaded(avatarInfo: ClothesSelectionState, extra: Any?)
}
