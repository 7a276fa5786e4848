/*
 * Wraps one target object and an int kind, and serves many listener interfaces through that single
 * class. Each method casts the target to the type its callback needs and does that callback's
 * work. Methods shared by several callbacks switch on kind, and an else branch takes every
 * remaining kind. The other methods ignore kind entirely. So whoever creates an instance must pair
 * the target with a matching kind, or the cast throws ClassCastException. Some branches also read
 * or write static state: CacheRegistry, PurchaseStore, CameraSession.cachedBitmap and
 * GameSwitch.gameEnabled.
 */
package app.background.select

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import app.issue.IssueBridge as AbTestClient
import app.action.PerformListener
import app.addtext.ColorPickerAdapter
import app.addtext.FontPickerAdapter
import app.addtext.StickerEntry
import app.avatar.render.AvatarUtils
import app.cache2.CacheRegistry
import app.animation2.MultiFaceUtils as CameraSession
import app.clothes2.ClothesCallback
import app.clothes2.ClothesSelectionState
import app.coin.price.PurchaseStore
import app.diy.sticker.ZalbeTecViewModel
import events.EventListener as EventReceiver
import app.core.ShopUtils as GameSwitch
import app.gamelevel.SyviNexViewModel
import app.selrodex.GlideRequestManager
import app.callback.PageCallback as PendingCallback
import app.mainpage.HomeFragment
import app.avatar4.ScreenUtils as Navigator
import app.privario.AvatarLoadListener
import app.privario.EditorViewHolder as AvatarManager
import app.privario.ClothesImageLoader
import app.resource.meta.BackgroundImageItem
import app.background.model.DataListener
import app.resource.meta.ItemListener
import listener.ItemListener as SelectionListener
import app.imagelist.ItemAdapter as StickerAdapter
import app.sticker2.ResultCallback
import app.photo.picker.SystemPhotoCallback as PhotoPreviewTarget
import app.photo.picker.EditorViewModel as SystemPhotoViewModel
import app.viewmodel.ContentViewModel
import app.viewmodel2.DataViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity
import mobi.elmerio.selvolix.camera.multiface.SelectOptionMultiActivity
import mobi.elmerio.selvolix.camera.systemphoto.SystemPhotoActivity
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioListAdapter
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioViewModel as PrivaRioListViewModel
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import java.util.concurrent.atomic.AtomicBoolean
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView

// Multiple lambda classes collapsed into one dispatching class.
// kind discriminates which lambda this instance wraps.
class DispatchingCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    PerformListener,
    com.google.firebase.components.ComponentFactory<Any?>,
    PendingCallback,
    ClothesImageLoader,
    AvatarLoadListener,
    SynchronizationGuard.CriticalSection<Any?>,
    DataListener,
    ResultCallback,
    java.util.function.Function<Any?, Any?>,
    ItemListener,
    SelectionListener<Any?>,
    ActivityResultCallback<Any?>,
    EventReceiver,
    ClothesCallback,
    ImageViewTouch.OnImageViewTouchDoubleTapListener
{
    // Kind 22: after a double tap the shape view replays its last stored touch as a down and an up.
    override fun onDoubleTap() {
        val view = target as ShapeContainerView
        // When no touch has been stored, lastEvent is null and the double tap does nothing. Down
        // is sent before up, so the view sees a complete press.
        view.lastEvent?.let { view.onDown(it); view.onUp(it) }
    }

    // Ignores kind, so every performed action on this instance makes the content model reload.
    override fun notifyPerformed() {
        val viewModel = target as ContentViewModel
        viewModel.reload()
    }

    // Ignores kind and reads column 0 as a count and column 1 as a transport name. It returns null
    // and does not close the cursor, so closing it is left to the caller.
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val store = target as SQLiteEventStore
        // moveToNext starts from before the first row and visits every row. An empty cursor
        // records nothing.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            // For example, a row holding 3 and a name t records 3 events dropped for t, with
            // reason MESSAGE_TOO_OLD.
            store.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    // A null state leaves the selected theme as it was rather than clearing it.
    override fun onLoaded(state: ClothesSelectionState?) {
        val viewModel = target as ZalbeTecViewModel
        if (state != null) {
            viewModel.selectedTheme.setValue(state)
        }
    }

    // Kinds 17 and 19 expect a Uri, and every other kind expects an ActivityResult for the map
    // activity. The bitmap stays null when no stream opens or decoding fails.
    override fun onActivityResult(result: Any?) {
        var bitmap: Bitmap? = null
        when (kind) {
            17 -> run {
                val uri = result as Uri?
                val activity = target as FacialRecognizeActivity
                // A null uri skips everything, including the photoSource update and the callback.
                if (uri != null) {
                    try {
                        // The block gives null if openInputStream returns null or the data cannot
                        // be decoded. use closes the stream, and any exception is printed, leaving
                        // bitmap null.
                        bitmap = activity.applicationContext.contentResolver.openInputStream(uri)?.use {
                            BitmapFactory.decodeStream(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // photoSource is set to 100 even when decoding failed, in which case
                    // onBitmapSelected receives null.
                    activity.photoSource = 100
                    activity.onBitmapSelected(bitmap)
                }
            }

            19 -> run {
                val uri = result as Uri?
                val activity = target as SelectOptionMultiActivity
                if (uri != null) {
                    try {
                        bitmap = activity.applicationContext.contentResolver.openInputStream(uri)?.use {
                            BitmapFactory.decodeStream(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The bitmap, possibly null, goes through a static field rather than the
                    // intent. It is set before the launch below.
                    CameraSession.cachedBitmap = bitmap
                    // The current intent's extras are copied on, and 100 is the request code.
                    Navigator.startCameraForResult(
                        activity,
                        CameraSession.copyExtras(activity.intent),
                        CameraSession.fromPhotoKey,
                        100
                    )
                }
            }

            else -> run {
                val activityResult = result as ActivityResult?
                val activity = target as RenriMexMapActivity
                // A null result does nothing, so neither the switch nor the event is touched.
                if (activityResult != null) {
                    // The flag is switched on at most once while it stays set. The returned
                    // boolean of the lookup is discarded.
                    if (!GameSwitch.gameEnabled) {
                        GameSwitch.gameEnabled = true
                        AbTestClient.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
                    }
                    AbTestClient.logEvent("issue-84rt00ds7", "gamemappage_show", null)
                    val intent = activityResult.data
                    if (intent != null) {
                        // A missing extra defaults to 1. For example, an intent with only
                        // game_level 4 publishes Pair(4, 1), and a null intent publishes nothing.
                        val gameLevel = intent.getIntExtra("game_level", 1)
                        val starLevel = intent.getIntExtra("star_level", 1)
                        (activity.viewModelLazy.value as SyviNexViewModel).gameMapLive.setValue(Pair(gameLevel, starLevel))
                    }
                }
            }
        }
    }

    // Kind 9 expects a map for DataViewModel, and every other kind expects a list for the photo
    // view model.
    override fun onDataLoaded(o: Any?) {
        when (kind) {
            9 -> run {
                val map = o as Map<*, *>?
                val viewModel = target as DataViewModel
                if (map != null) {
                    // The whole map becomes the error value, and its first key in iteration order
                    // becomes the progress value. An empty map sets the error but leaves progress
                    // alone, and a non-String key makes the cast throw.
                    viewModel.mutableError.setValue(map)
                    val key = map.keys.firstOrNull() as String?
                    if (key != null) {
                        viewModel.mutableProgress.setValue(key)
                    }
                }
            }

            else -> run {
                // A null list is published as null.
                val list = o as List<*>?
                (target as SystemPhotoViewModel).liveData.setValue(list)
            }
        }
    }

    // Errors go through the same kind switch as clicks, so for a picker kind an error value is
    // treated as a tapped item.
    override fun onError(error: Any?) = onItemClick(error)

    override fun onItemClick(o: Any?) {
        when (kind) {
            14 -> run {
                val color = o as String?
                val adapter = target as ColorPickerAdapter
                val previous = adapter.selected
                // indexOf gives -1 for an absent or null item, which clears the selection. For
                // example, with 2 selected, tapping index 5 notifies the listener and redraws rows
                // 2 and 5. Tapping index 2 again changes nothing.
                adapter.selected = adapter.items.indexOf(color)
                if (previous != adapter.selected) {
                    adapter.listener.onItemChanged(color)
                    // The bounds check skips -1 and any index at or past itemCount, so only real
                    // rows are redrawn.
                    if (previous >= 0 && previous < adapter.itemCount) {
                        adapter.notifyItemChanged(previous)
                    }
                    val current = adapter.selected
                    if (current >= 0 && current < adapter.itemCount) {
                        adapter.notifyItemChanged(current)
                    }
                }
            }

            15 -> run {
                val entry = o as StickerEntry?
                val adapter = target as FontPickerAdapter
                val previous = adapter.selected
                // Same steps as kind 14, matched by StickerEntry equality instead of string
                // equality.
                adapter.selected = adapter.items.indexOf(entry)
                if (previous != adapter.selected) {
                    adapter.listener.onItemChanged(entry)
                    if (previous >= 0 && previous < adapter.itemCount) {
                        adapter.notifyItemChanged(previous)
                    }
                    val current = adapter.selected
                    if (current >= 0 && current < adapter.itemCount) {
                        adapter.notifyItemChanged(current)
                    }
                }
            }

            else -> run {
                val imageItem = o as BackgroundImageItem
                val activity = target as SystemPhotoActivity
                // Only the first tap starts a load, and later taps are ignored while the flag is
                // set. This method sets the flag but never clears it.
                if (!activity.hasPendingResult) {
                    activity.hasPendingResult = true
                    val request = (Glide.with(activity) as GlideRequestManager).asBitmap()
                    val size = activity.thumbnailSize
                    // Both sides are bounded by thumbnailSize, and the load runs at high priority.
                    val builder = request.override(size, size).priority(Priority.HIGH)
                    // Only a user photo on API 29 loads from its content Uri. Every other item, or
                    // any other API level, loads from the description.
                    val path = if (imageItem.title == "userphoto" && Build.VERSION.SDK_INT == 29) {
                        imageItem.uri.toString()
                    } else {
                        imageItem.description
                    }
                    builder.load(path).into(PhotoPreviewTarget(activity, imageItem))
                }
            }
        }
    }

    override fun execute(): Any? {
        // Each branch's value is what execute returns, so kinds 5 and 6 pass the store's result on
        // while kind 7 and the else kinds return null.
        return when (kind) {
            // Kinds 5 to 8 are the event store's own jobs; the store's public members do them.
            5 -> run {
                // Reads the dropped-event counts as client metrics.
                (target as SQLiteEventStore).loadClientMetrics()
            }

            6 -> run {
                // Records the expired events as dropped per transport, then deletes them; the
                // number of deleted rows is the result.
                (target as SQLiteEventStore).cleanUp()
            }

            7 -> run {
                // Clears the dropped-event counts and stamps the upload time.
                (target as ClientHealthMetricsStore).resetClientMetrics()
                null
            }

            else -> run {
                // Schedules every transport context that still has events.
                (target as WorkInitializer).ensureContextsScheduled()
                null
            }
        }
    }

    override fun onLoadStart() {
        // Every branch redraws the whole list at load start. Kind 0 uses BackgroundAdapter, 10 the
        // sticker adapter, and other kinds the list adapter.
        when (kind) {
            0 -> run {
                (target as BackgroundAdapter).notifyDataSetChanged()
            }

            10 -> run {
                val stickerAdapter = target as StickerAdapter
                stickerAdapter.notifyDataSetChanged()
            }

            else -> run {
                (target as PrivaRioListAdapter).notifyDataSetChanged()
            }
        }
    }

    override fun onResult(
        result1: ArrayList<*>?,
        result2: ArrayList<*>?
    ) {
        val viewModel = target as PrivaRioListViewModel
        // The secondary list is published before the primary one, so observers of the primary list
        // see the secondary one already set.
        // Called on the loader's background thread (AddTextRunnable kind 5): posted to the main thread.
        viewModel.itemsLiveData.postValue(result2)
        // postValue keeps only the latest value per LiveData until the main thread runs. If two
        // results arrive quickly, observers may see only the second pair.
        viewModel.cachedItems.postValue(result1)
    }

    override fun onEvent(bundle: Bundle?, key: String?) {
        val fragment = target as HomeFragment
        // Three keys refresh the background and reload avatars, while pose_saved only marks the
        // sound. Unknown keys change nothing before the sound check below.
        when (key) {
            "selected_avatar_changed" -> {
                fragment.soundOptPending = true
                fragment.refreshBackground(false)
                fragment.homeViewModel.reloadAvatars()
            }

            "avatar_created" -> if (bundle != null && bundle.getBoolean("is_set_selected_avatar")) {
                fragment.soundOptPending = true
                fragment.refreshBackground(false)
                fragment.homeViewModel.reloadAvatars()
            }

            "pose_saved" -> fragment.soundOptPending = true

            "avatar_feature_updated" -> if (bundle != null && TextUtils.equals(bundle.getString("UUID"), AvatarManager.getInstance().getCurrentAvatarInfo()?.uuid)) {
                // TextUtils.equals counts two nulls as equal, so a bundle without UUID still
                // matches when no avatar is current.
                fragment.soundOptPending = true
                fragment.refreshBackground(false)
                fragment.homeViewModel.reloadAvatars()
            }
        }
        // The sound plays only while the fragment is resumed; otherwise soundOptPending stays set for
        // later.
        if (fragment.soundOptPending && fragment.isResumed) {
            // Cleared before playing, so a later event does not replay the sound unless it sets
            // the flag again.
            fragment.soundOptPending = false
            app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_OPT)
        }
    }

    // The container is ignored, and every call returns the same wrapped target as the component.
    override fun create(container: com.google.firebase.components.ComponentContainer?): Any? = target

    // Picks random pairs of clothes until the cache holds more than five (when any can be paired), then
    // preloads their previews.
    override fun preloadImages(map: HashMap<String?, List<ClothesUIUnitInfo>?>) {
        // Glide requests below are scoped to this context.
        val context = target as Context
        var entries: ArrayList<Pair<ClothesUIUnitInfo, ClothesUIUnitInfo>>
        // Loops until the cache holds at least six pairs; if no category has two distinct
        // non-blank entries, it stops at once.
        val canPair = map.values.any { list ->
            (list?.filter { info -> !AvatarUtils.isBlank(info.categoryId) }?.distinct()?.size ?: 0) > 1
        }
        // canPair is computed once. Without it, a map with no pairable list would never stop,
        // because no pass could add an entry.
        while (true) {
            entries = CacheRegistry.entries
            // Five entries continue and six stop. The list is re-read each pass before this check.
            if (entries.size > 5 || !canPair) break
            val list = map[map.keys.randomOrNull()]
            val candidates = list?.filter { info -> !AvatarUtils.isBlank(info.categoryId) }
            if (candidates != null && candidates.isNotEmpty()) {
                val first = candidates.randomOrNull()
                // Every copy equal to the first pick is removed, so a pair always holds two
                // different items. A one-item list adds nothing this pass.
                val others = candidates.filter { otherItem -> otherItem != first }
                val second = others.randomOrNull()
                if (first != null && second != null) {
                    entries.add(Pair(first, second))
                }
            }
        }
        // The size is taken once, and every pair is preloaded, including pairs cached before this
        // call, two large previews each.
        val size = entries.size
        var index = 0
        while (index < size) {
            val pair = entries[index]
            (Glide.with(context) as GlideRequestManager)
                .load(AvatarUtils.getLargePreUrl(pair.first))
                .preload()
            (Glide.with(context) as GlideRequestManager)
                .load(AvatarUtils.getLargePreUrl(pair.second))
                .preload()
            index++
        }
    }

    override fun applyFlag(info: ClothesUIUnitInfo): Boolean {
        return when (kind) {
            // Marks the item as bought and its video as unlocked, and always answers false.
            23 -> run {
                PurchaseStore.markPurchased(info.groupType, info.id)
                PurchaseStore.unlockVideo(info.groupType, info.id)
                false
            }

            else -> run {
                // For example, a VIP item stores true in the shared flag and returns true, while a
                // free one stores and returns false.
                val isPro = info.priceInfo.isVip
                (target as AtomicBoolean).set(isPro)
                isPro
            }
        }
    }
}

// The map activity's game view model (the same instance its by-viewModels delegate gives).
private val RenriMexMapActivity.viewModelLazy: Lazy<SyviNexViewModel>
    get() = lazyOf(androidx.lifecycle.ViewModelProvider(this)[SyviNexViewModel::class.java])

// The activity-scoped home model; a changed avatar is shown again from the editor's current one.
private val HomeFragment.homeViewModel: home.HomeViewModel
    get() = androidx.lifecycle.ViewModelProvider(requireActivity())[home.HomeViewModel::class.java]

private fun home.HomeViewModel.reloadAvatars() {
    // When no avatar is current, the state is set to null.
    avatarState.value = AvatarManager.getInstance().getCurrentAvatarInfo()
}

// A clothes unit's id, which blank units leave empty.
private val ClothesUIUnitInfo.categoryId: String? get() = unitID
