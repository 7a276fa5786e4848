/*
 * Bundles several unrelated callbacks into one class: kind chooses the branch, and first, second
 * and third hold each branch's captured values. Every method reads these by casting, so a caller
 * must pair each kind with the matching value types or the casts throw. apply writes a
 * datatransport event to SQLite (kind 4), reads stored events back (kind 5), or builds client
 * metrics from dropped-event counts. execute runs apply through a new kind 4 instance inside a
 * store transaction and then schedules work. Other methods supply Lottie bitmaps, fill photo-booth
 * or sample backgrounds, price clothes items, reset an image tile and save a refreshed messaging
 * token.
 */
package challenge.photo

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.ImageAssetDelegate as BitmapProvider
import com.airbnb.lottie.LottieImageAsset as ImageAsset
import background.BackgroundItem
import background.BackgroundSettings
import booth.PhotoBoothViewModel
import boothdata.BoothConfig
import builders.ClientMetricsBuilder
import app.resource.meta.ResultListener as ResultCallback
import app.resource.meta.SuccessCallback
import app.coin.price.CoinViewModel as ClothesController
import app.coin.price.PurchaseStore as ClothesRecorder
import app.coin.price.TestType as UnlockSource
import app.coin.price.PriceInfo as UnlockState
import app.coin.price.PriceUtils as UnlockStates
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingBridge
import app.samplebackground.SampleBackgroundRepository as BackgroundRepository
import app.databinding.ItemBindingBase2
import mobi.elmerio.libmoji.data.RawPriceInfo
import kotlin.Unit as Signal
import events.EventInternalBuilder
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.Ref
import app.ui2.EventLiveData as SingleLiveEvent
import loading.ClothesItemCallback
import app.decoration3.LoadState
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.datatransport.runtime.firebase.transport.MetricsBridge.clientMetrics as ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.MetricsBridge.globalMetrics as GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.MetricsBridge.logEventDropped as LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.MetricsBridge.logSourceMetrics as LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.MetricsBridge.storageMetrics as StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import app.clothes.data.ClothesCategoryIndex as Outfit
import app.clothes.data.ClothesIndex as OutfitSlot
import app.avatar.AvatarHelper as PageCallback
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge.StoreConfig as EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent.create as PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge.StoreFunction
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge.TimeWindowFunction
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportContext as TransportContextData
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as EventScheduler
import app.imagelist.PurchaseViewHolder as ItemViewHolder
import app.sticker.StickerGroup
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import text.StringMatcher
import com.google.android.datatransport.Encoding.of as Encoding
import app.photo.preview.RewardClaimFragment as RewardFragment
import app.viewmodel2.DataViewModel as PageViewModel

// kind selects which of the bundled callbacks this instance performs; first, second and third are its captured values
class ClothesActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : ResultCallback, SuccessContinuation<String?, String?>, CriticalSection<Any?>, StoreFunction<Any?, Any?>,
    SuccessCallback, BitmapProvider, ClothesItemCallback {

    /**
     * Token-refresh form: kind 2 with the stored token as second and the sender id as third, the
     * slots that then reads.
     */
    constructor(messaging: FirebaseMessaging, senderId: String, storedToken: Any?) :
        this(2, messaging, storedToken, senderId)

    /**
     * Sample-background form: kind 0 with the repository first, the URL holder second and the
     * background name third; onResult writes the found URL into the holder.
     */
    constructor(bgUrl: Ref.ObjectRef<String?>, bgName: String) :
        this(0, BackgroundRepository, bgUrl, bgName)

    /**
     * Kind 4 writes one event and returns its row id or -1. Kind 5 fills a list from an events
     * cursor and returns null. Any other kind turns a dropped-events cursor into ClientMetrics.
     */
    override fun apply(input: Any?): Any? {
        val cacheFull = DropReason.CACHE_FULL
        when (kind) {
            4 -> {
                val database = input as SQLiteDatabase
                val store = first as EventStore
                // Database size is page_count times page_size; for example, 2,000 pages of 4,096
                // bytes make 8,192,000 bytes, which is then compared with the store's configured
                // maximum.
                val pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val byteSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val maxSize = config.maxStorageSizeInBytes
                val event = second as EventInternal
                val rowId: Long
                // A full store writes nothing and records one CACHE_FULL drop for the event's
                // transport name.
                if (byteSize >= maxSize) {
                    store.recordLogEventDropped(1L, cacheFull, event.transportName)
                    rowId = -1L
                } else {
                    val transportContext = third as TransportContext
                    // Reuses the transport_contexts row for this context if one exists. Otherwise
                    // it inserts a row with next_request_ms 0 and any extras Base64-encoded, and
                    // uses the new row id.
                    val existingId: Long? = EventStoreBridge.getTransportContextId(database, transportContext)
                    val contextId: Long
                    if (existingId != null) {
                        contextId = existingId
                    } else {
                        val values = ContentValues()
                        val contextData = transportContext as TransportContextData
                        values.put("backend_name", contextData.backendName)
                        values.put("priority", PriorityMapping.toInt(contextData.priority))
                        values.put("next_request_ms", 0)
                        val extras = contextData.extras
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT.
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val bytes = event.encodedPayload.bytes
                    val maxBlobSize = config.maxBlobByteSizePerRow
                    // A payload is inline when it fits the per-row blob limit. In that case it
                    // goes in the payload column; otherwise that column holds an empty array and
                    // the bytes go to event_payloads.
                    val inline = bytes.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", event.transportName)
                    values.put("timestamp_ms", event.eventMillis)
                    values.put("uptime_ms", event.uptimeMillis)
                    values.put("payload_encoding", event.encodedPayload.encoding.name)
                    values.put("code", event.code)
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    values.put("payload", if (inline) bytes else ByteArray(0))
                    val eventId = database.insert("events", null, values)
                    if (!inline) {
                        // payloads over the per-row limit are stored as numbered chunks
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        // For example, 2,500 bytes with a 1,000-byte limit give 3 chunks: bytes
                        // 0–999, 1,000–1,999 and 2,000–2,499, numbered 1 to 3. Math.min trims the
                        // last chunk.
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize,
                                Math.min(sequence * maxBlobSize, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata pair becomes its own event_metadata row tied to the new event
                    // id.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    rowId = eventId
                }
                // The new events row id, or -1 when the size check rejected the event.
                return rowId
            }
            5 -> {
                // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
                // encoding name, 5 inline payload, 6 code, 7 inline flag. The query must select
                // them in that order.
                val cursor = input as Cursor
                val store = first as EventStore
                // Each row becomes one PersistedEvent appended to the list in second, tied to the
                // context in third.
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = EventInternalBuilder(4)
                    builder.metadata = HashMap<String, String>()
                    // A row with a null transport name aborts the whole read with an exception.
                    val transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    builder.transportName = transportName
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A NULL encoding column falls back to EventStoreBridge.DEFAULT_ENCODING.
                        val encoding = if (encodingName == null) EventStoreBridge.DEFAULT_ENCODING else Encoding(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.encodedPayload = EncodedPayload(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStoreBridge.DEFAULT_ENCODING else Encoding(encodingName)
                        // A non-inline payload is rebuilt from its event_payloads rows in
                        // sequence_num order, so the chunks join in the order they were written.
                        val payloadCursor = store.getDb()
                            .query("event_payloads", arrayOf("bytes"), "event_id = ?",
                                arrayOf(eventId.toString()), null, null, "sequence_num")
                        val payload: ByteArray
                        try {
                            // Chunks are collected first so the total length is known before the
                            // single result array is allocated. For example, chunks of 1,000,
                            // 1,000 and 500 bytes give a 2,500-byte array filled at offsets 0,
                            // 1,000 and 2,000.
                            val chunks = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalLength += chunk.size
                            }
                            payload = ByteArray(totalLength)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, payload, offset, chunk.size)
                                offset += chunk.size
                            }
                        } finally {
                            // Closed in finally, so the chunk cursor is released even when a read
                            // throws.
                            payloadCursor.close()
                        }
                        builder.encodedPayload = EncodedPayload(encoding, payload)
                    }
                    // A NULL code column leaves the builder's code unset.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    val event = builder.build()
                    val contextData = third as TransportContextData
                    (second as MutableList<Any?>).add(PersistedEvent(eventId, contextData, event))
                }
                return null
            }
            else -> {
                // Columns: 0 log source name, 1 reason code, 2 dropped count. Each row adds one
                // LogEventDropped to that source's list.
                val cursor = input as Cursor
                val store = first as EventStore
                val droppedBySource = second as MutableMap<String, MutableList<Any?>>
                while (cursor.moveToNext()) {
                    val sourceName = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = DropReason.REASON_UNKNOWN
                    // Codes 1 to 6 map to specific reasons. Code 0 keeps REASON_UNKNOWN, and any
                    // other code keeps it too after a warning is logged.
                    when (reasonCode) {
                        0 -> {}
                        1 -> reason = DropReason.MESSAGE_TOO_OLD
                        2 -> reason = cacheFull
                        3 -> reason = DropReason.PAYLOAD_TOO_BIG
                        4 -> reason = DropReason.MAX_RETRIES_REACHED
                        5 -> reason = DropReason.INVALID_PAYLOD
                        6 -> reason = DropReason.SERVER_ERROR
                        else -> com.google.android.datatransport.runtime.logging.Logging.w("SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            reasonCode)
                    }
                    val droppedCount = cursor.getLong(2)
                    // A source's list is created the first time it is seen, so a source with
                    // several rows ends up as one entry holding several drops.
                    if (!droppedBySource.containsKey(sourceName)) {
                        droppedBySource[sourceName] = ArrayList()
                    }
                    droppedBySource[sourceName]!!.add(LogEventDropped(droppedCount, reason))
                }
                val builder = third as ClientMetricsBuilder
                // Each source's drops become one LogSourceMetrics added to the list of the builder
                // passed in third.
                for (entry in droppedBySource.entries) {
                    val sourceMetrics = LogSourceMetrics(entry.key, Collections.unmodifiableList(entry.value))
                    (builder.logSourceMetrics as ArrayList<Any?>).add(sourceMetrics)
                }
                val now = store.clock.getTime()
                val database = store.getDb()
                // The time window is read in its own transaction, which is marked successful only
                // when the query and TimeWindowFunction return without throwing.
                database.beginTransaction()
                val timeWindow = try {
                    // TimeWindowFunction receives the clock's current time alongside the stored
                    // last_metrics_upload_ms row.
                    val window = EventStoreBridge.tryWithCursor(
                        database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf()), TimeWindowFunction(now)) as TimeWindow
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                builder.timeWindow = timeWindow
                // Storage size is recomputed as in kind 4, but the limit here comes from the
                // default config rather than the store's own config.
                val pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val byteSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxSize = EventStoreConfig.DEFAULT.maxStorageSizeInBytes
                builder.globalMetrics = GlobalMetrics(StorageMetrics(byteSize, maxSize))
                builder.appNamespace = store.packageNameProvider.get() as String
                // The values are read back from the builder, so each one must have been set above
                // or the casts fail.
                return ClientMetrics(builder.timeWindow as TimeWindow,
                    Collections.unmodifiableList(builder.logSourceMetrics as ArrayList<Any?>),
                    builder.globalMetrics as GlobalMetrics, builder.appNamespace as String)
            }
        }
    }

    /**
     * Lottie requests each image asset here. The asset with id rewardItem gets the bitmap from
     * first; any other asset is decoded from the app's assets at the view's image folder plus the
     * asset file name.
     */
    override fun fetchBitmap(asset: ImageAsset): Bitmap? {
        var bitmap: Bitmap? = first as Bitmap
        val fragment: Fragment = second as RewardFragment
        val lottieView = third as LottieAnimationView
        if ("rewardItem" != asset.id) {
            bitmap = null
            try {
                val options = BitmapFactory.Options()
                // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                // With the fragment detached there is no activity, so no asset stream is opened.
                val activity: Context? = fragment.activity
                val assets: AssetManager? = activity?.assets
                val stream: InputStream? = if (assets != null) {
                    assets.open("${lottieView.imageAssetsFolder}${asset.fileName}")
                } else {
                    null
                }
                bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }
            } catch (error: OutOfMemoryError) {
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_BitmapOutOfMemoryEvent", "assetFileName",
                    "${lottieView.imageAssetsFolder}${asset.fileName}")
            }
        }
        return bitmap
    }

    /**
     * Kind 0 stores the list as the repository's sample backgrounds, then looks up the URL for the
     * saved name. Any other kind treats the list as sticker groups for the photo booth.
     */
    override fun onResult(value: Any?) {
        val list = value as List<Any?>
        when (kind) {
            0 -> {
                val bgUrl = second as Ref.ObjectRef<String?>
                val bgName = third as String
                BackgroundRepository.sampleBackgrounds = list
                bgUrl.element = BackgroundRepository.findUrl(bgName)
            }
            else -> {
                val viewModel = first as PhotoBoothViewModel
                // The load state from second is posted before the backgrounds are built.
                viewModel.state.setValue(second as LoadState)
                val backgrounds = ArrayList<Any?>()
                // For each background-sticker mapping, the first item whose name contains the key
                // (per StringMatcher) and whose sticker id is found in a group yields one
                // BackgroundItem. continue@entries then moves on, so each mapping adds at most one
                // background.
                entries@ for (entry in BoothConfig.backgroundStickerMap.entries) {
                    val key = entry.key as String
                    val stickerId = entry.value as String
                    for (item in third as List<PrivaRioItem>) {
                        val name = item.name
                        if (StringMatcher.contains(name, key, false)) {
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                for (info in (iterator.next() as StickerGroup).stickerItems() as List<StickerItemInfo>) {
                                    if (info.stickerId == stickerId) {
                                        val backgroundUrl = item.backgroundUrl
                                        // Stickers without saved settings get a default
                                        // BackgroundSettings.
                                        var settings = BoothConfig.stickerSettings.get(info.stickerId) as BackgroundSettings?
                                        if (settings == null) {
                                            settings = BackgroundSettings()
                                        }
                                        backgrounds.add(BackgroundItem(backgroundUrl, info, settings))
                                        continue@entries
                                    }
                                }
                            }
                        }
                    }
                }
                viewModel.backgrounds.setValue(backgrounds)
                // The first built background becomes the selection; an empty result leaves the
                // current selection untouched.
                if (!backgrounds.isEmpty()) {
                    viewModel.selectedBackground.setValue(backgrounds[0])
                }
            }
        }
    }

    /**
     * Stores the event from third for the context in second. It does this inside a store
     * transaction through a kind 4 instance, then asks the work scheduler to schedule that
     * context.
     */
    override fun execute(): Any? {
        val scheduler = first as EventScheduler
        val store = scheduler.eventStore as EventStore
        val transportContext = second as TransportContext?
        val contextData = transportContext as TransportContextData
        val priority = contextData.priority
        val event = third as EventInternal
        val transportName = event.transportName
        val tag = "TransportRuntime.SQLiteEventStore"
        // Level 3 is Log.DEBUG; the message string is only built when that level is enabled for
        // the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=$priority, name=$transportName for destination ${contextData.backendName}")
        }
        if ((store.inTransaction(ClothesActionLambda(4, store, event, contextData)) as Long) >= 1L && transportContext == null) {
            throw NullPointerException("Null transportContext")
        }
        scheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }

    /**
     * Both branches return false after handling the item.
     */
    override fun onItem(info: ClothesUIUnitInfo): Boolean {
        when (kind) {
            9 -> {
                // Computes the item's unlock state and merges it into the accumulator in third.
                // The state is fixed and free when everything is unlocked, and marked VIP for a
                // VIP-only item when the user is VIP or holds its key. It is free for any other
                // held key; otherwise the price is resolved from the lock info.
                val controller = first as ClothesController
                val state: UnlockState
                if (controller.isAllUnlocked()) {
                    state = UnlockState(0, 0, false, false)
                } else {
                    val vipOnly = info.lockInfo.vipOnly
                    val unlockedKeys = second as List<*>
                    // Keys are the type id and item id joined as strings; for example, type hat
                    // and item 12 give hat12.
                    if (vipOnly && ((controller.vipState.value as Boolean) || unlockedKeys.contains(info.typeId + info.itemId))) {
                        state = UnlockState(0, 0, true, true)
                    } else if (unlockedKeys.contains(info.typeId + info.itemId)) {
                        state = UnlockState(0, 0, false, false)
                    } else {
                        val itemId = info.itemId
                        state = UnlockStates.resolve(info.lockInfo, UnlockSource.OTHER_TYPE, itemId)
                    }
                }
                UnlockStates.merge(third as UnlockState, state)
                return false
            }
            else -> {
                // Resolves the item's price from the controller in first. When it is not free, the
                // item is marked pending and the state applied; either way it is marked viewed.
                val outfit = second as Outfit
                val slot = third as OutfitSlot
                val state = (first as ClothesController).resolveUnlockState(info, outfit, slot)
                if (!UnlockStates.isUnlocked(state)) {
                    ClothesRecorder.markPending(info.typeId, info.itemId)
                    UnlockStates.apply(state)
                }
                ClothesRecorder.markViewed(info.typeId, info.itemId)
                return false
            }
        }
    }

    /**
     * Runs when an image item succeeds. It makes the image clickable again, clears the tile
     * background to color 0 (transparent), and fires the page's event in the view model.
     */
    override fun onSuccess() {
        val itemImage: View = first as AppCompatImageView
        val holder = second as ItemViewHolder
        val callback = third as PageCallback
        itemImage.isClickable = true
        holder.binding.itemBackground.setBackgroundColor(0)
        val viewModel = callback.viewModel as PageViewModel
        val pageKey = callback.pageKey as String
        val pageEvents = viewModel.pageEvents
        // One event is created per page key and kept in the map, so later signals for the same
        // page reuse it.
        var event = pageEvents[pageKey] as SingleLiveEvent?
        if (event == null) {
            event = SingleLiveEvent()
            pageEvents[pageKey] = event
        }
        event.setValue(Signal.INSTANCE)
    }

    /**
     * Saves the new token with a timestamp and the app version to the store's preferences. It
     * broadcasts NEW_TOKEN only when the token changed and the app is the default one. It always
     * returns a completed task holding the new token.
     */
    override fun then(newToken: String?): Task<String?> {
        val messaging = first as FirebaseMessaging
        val senderId = third as String
        val storedToken = second
        val store = MessagingBridge.getStore(messaging.b)
        val app = messaging.a
        app.ensureActive()
        // The default app uses an empty prefix and other apps use their persistence key, so the
        // saved key for the default app reads |T|senderId|*.
        val scope = if ("[DEFAULT]" == app.name) "" else app.getKey()
        val appVersion = MessagingBridge.appVersion(messaging)
        // Writing under the store's lock keeps concurrent token saves from interleaving.
        synchronized(store) {
            val record = MessagingBridge.encodeToken(
                System.currentTimeMillis(),
                newToken,
                appVersion
            )
            // A null encoded record skips the write; commit writes synchronously before the lock
            // is released.
            if (record != null) {
                val editor = (store.preferences as SharedPreferences).edit()
                editor.putString(scope + "|T|" + senderId + "|*", record)
                editor.commit()
            }
        }

        // No stored token, or a stored token whose text differs, counts as a new token.
        if (storedToken == null || newToken != MessagingBridge.tokenText(storedToken)) {
            val defaultApp = messaging.a
            defaultApp.ensureActive()
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.ensureActive()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", newToken)
                com.google.firebase.messaging.FcmBroadcastProcessor(messaging.b).process(intent)
            }
        }

        return Tasks.forResult(newToken)
    }
}

// Members the merged branches call by the names the shrinker gave them; each forwards to the real
// one (EventStoreBridge and MessagingBridge reach the libraries' package-private internals).
private fun EventStore.getDb(): SQLiteDatabase = EventStoreBridge.getDb(this)
private val EventStore.config get() = EventStoreBridge.config(this)
private val EventStore.clock get() = EventStoreBridge.clock(this)
private val EventStore.packageNameProvider get() = EventStoreBridge.packageNameProvider(this)
private fun EventStore.inTransaction(function: StoreFunction<*, *>): Any? = EventStoreBridge.inTransaction(this, function)
private val EventScheduler.eventStore get() = EventStoreBridge.eventStore(this)
private val EventScheduler.workScheduler get() = EventStoreBridge.workScheduler(this)
private val FirebaseMessaging.a get() = MessagingBridge.app(this)
private val FirebaseMessaging.b get() = MessagingBridge.context(this)
private val Any.preferences get() = MessagingBridge.preferences(this)
/**
 * Kotlin's Unit object is its own single instance.
 */
private val Signal.INSTANCE get() = Signal
// FirebaseApp's checkNotDeleted is private; getName runs the same check.
private fun com.google.firebase.FirebaseApp.ensureActive() {
    name
}
private fun com.google.firebase.FirebaseApp.getKey(): String = persistenceKey

// The clothes price and purchase calls under the names kinds 9 and 10 use.
private fun ClothesController.isAllUnlocked() = isVipActive
private fun ClothesController.resolveUnlockState(info: ClothesUIUnitInfo, outfit: Outfit, slot: OutfitSlot) = getClothesPrice(info)
private val ClothesUIUnitInfo.lockInfo: RawPriceInfo get() = priceInfo
private val RawPriceInfo.vipOnly get() = vip
private val ClothesUIUnitInfo.typeId: String get() = groupType
private val ClothesUIUnitInfo.itemId: String get() = unitID
private fun UnlockStates.resolve(price: RawPriceInfo, source: UnlockSource, itemId: String?) = calculatePrice(price, source, itemId)
private fun UnlockStates.merge(dest: UnlockState, other: UnlockState) = mergePrice(dest, other)
private fun UnlockStates.isUnlocked(state: UnlockState) = isFree(state)
private fun UnlockStates.apply(state: UnlockState) = chargeCoins(state)
private fun ClothesRecorder.markPending(typeId: String, itemId: String) = markPurchased(typeId, itemId)
private fun ClothesRecorder.markViewed(typeId: String, itemId: String) = unlockVideo(typeId, itemId)

// The photo-booth and image-item branches.
private fun StickerGroup.stickerItems() = items()
private val StickerItemInfo.stickerId: String get() = id
private val PrivaRioItem.name: String get() = title
private val ItemBindingBase2.itemBackground get() = itemImage
/**
 * PageCallback's first and second hold the view model and page key that onSuccess reads.
 */
private val PageCallback.viewModel get() = first
private val PageCallback.pageKey get() = second
private val PageViewModel.pageEvents get() = itemCache
