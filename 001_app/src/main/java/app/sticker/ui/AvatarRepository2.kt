/*
 * Holds four untyped slots, context, cache, queue and listener, whose contents depend on which
 * constructor built the object; each method casts them back to the types one constructor stored.
 * The Int constructor, for variants other than 3 and 4, makes an in-memory resource cache used by
 * putCacheEntry and onEntryReleased. The ClothesAdapter constructor feeds notifyResult, and the
 * AvatarDB constructor feeds findAvatarByUuid. A method called on an object built by a different
 * constructor fails its casts, so each method must be paired with its constructor.
 */
package app.sticker.ui

import app.clothes.ui2.DeferredAction
import app.clothes.ui4.ClothesAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.sticker.ui.AvatarEntityAdapter
import app.avatar.render.EventBus
import app.clothes2.ClothesSelectionState
import app.clothes2.UnitSelection
import app.game.level.ClothesInfo
import com.bumptech.glide.load.Key as ResourceKey
import sato.Callback2
import app.model2.ConfigHolder
import app.databinding.SimpleRowBinding
import defaults.DefaultSets
import app.factories.SyviNexLoaderFactory as DefaultClothes
import com.bumptech.glide.load.engine.ActiveResourceAccess.CacheEntry
import com.bumptech.glide.load.engine.ActiveResourceAccess.CacheValue
import imagecache.CachedResource
import imagecache.CleanupTask
import com.bumptech.glide.load.engine.ActiveResourceAccess.ReleaseCallback as EntryReleaser
import com.bumptech.glide.load.engine.ActiveResourceAccess.ReleaseCallback
import imagecache.ThreadFactory2
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import mobi.elmerio.libmoji.db.AvatarDB
import mobi.elmerio.libmoji.db.NullableAvatarDbInfo
import app.avatar.source.AvatarSource
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The editor's config loaders of variant 4: the clothes loaders of each gender, the structure and the map. */
private val DefaultClothes.Companion.contextFactory get() = STRUCTURE
private val DefaultClothes.Companion.cacheFactory get() = CLOTHES_TRUE
private val DefaultClothes.Companion.queueFactory get() = CLOTHES_FALSE
private val DefaultClothes.Companion.listenerFactory get() = MAP
/** An avatar's units may be unset; reading or removing one then finds nothing. */
private operator fun MutableMap<String, UnitSelection?>?.get(key: String) = this?.get(key)
private fun MutableMap<String, UnitSelection?>?.remove(key: String) = this?.remove(key)

class AvatarRepository2 : Callback2 {
    var context: Any? = null
    @JvmField
    val cache: Any?
    @JvmField
    var queue: Any? = null
    var listener: Any? = null

    constructor(backgroundLoading: SimpleRowBinding) {
        context = backgroundLoading.loadingView
        cache = backgroundLoading.loadingPart
        queue = backgroundLoading.errorPart
        listener = backgroundLoading.errorPartButton
    }

    // cache keeps the state as given. listener gets either that same state or, when the hair style
    // is not among DefaultSets.availableHairStyleIds(), a version without the hair unit.
    constructor(source: AvatarSource, state: ClothesSelectionState, stickerItem: StickerItemInfo) {
        context = source
        cache = state
        queue = stickerItem
        var selection = state
        // A hair unit whose style is no longer available is removed from a copy of the state.
        val hair = selection.unitMap["hair"] as UnitSelection?
        if (hair != null && !DefaultSets.availableHairStyleIds().contains(hair.styleId)) {
            // The copy keeps the removal away from the caller's state and the one held in cache.
            selection = ClothesSelectionState.copyOf(selection)
            selection.unitMap.remove("hair")
        }
        listener = selection
    }

    // context is the database that findAvatarByUuid casts to RoomDatabase; the other three slots
    // are built on that same database.
    constructor(avatarDb: AvatarDB) {
        context = avatarDb
        cache = AvatarEntityAdapter(
            avatarDb,
            3
        )
        queue = AvatarEntityAdapterHelper(avatarDb, 0)
        listener = FragmentObserver(avatarDb)
    }

    // Stores exactly what notifyResult later passes to DeferredAction.
    constructor(adapter: ClothesAdapter, clothesInfo: ClothesInfo, items: ArrayList<*>, config: ConfigHolder) {
        context = adapter
        cache = clothesInfo
        queue = items
        listener = config
    }

    // Variant 3 gives an empty list and an empty-string listener. Variant 4 wraps the four default
    // config loaders in lazies that load only on first value access. Any other value builds the
    // resource cache.
    constructor(variant: Int) {
        when (variant) {
            3 -> {
                context = null
                cache = ArrayList<Any?>()
                queue = null
                listener = ""
            }
            4 -> {
                context = lazy(DefaultClothes.contextFactory)
                cache = lazy(DefaultClothes.cacheFactory)
                queue = lazy(DefaultClothes.queueFactory)
                listener = lazy(DefaultClothes.listenerFactory)
            }
            else -> {
                // A single-thread executor runs CleanupTask with this object. listener stays null
                // here and must be set to a ReleaseCallback before onEntryReleased can hand values
                // back.
                val executor: Executor = Executors.newSingleThreadExecutor(
                    ThreadFactory2()
                )
                cache = HashMap<Any?, Any?>()
                queue = ReferenceQueue<Any?>()
                context = executor
                executor.execute(CleanupTask(this, 0))
            }

        }
    }

    // Each entry is tied to the ReferenceQueue in queue. Replacing an entry for the same key drops
    // the old entry's resource and clears it, so a later release of that old entry finds no
    // resource and returns early.
    @Synchronized
    fun putCacheEntry(key: ResourceKey, value: CacheValue?) {
        val entry = CacheEntry(
            key,
            value,
            queue as ReferenceQueue<Any>
        )
        val previous = (cache as HashMap<Any?, CacheEntry>).put(key, entry)
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    // Posts a DeferredAction to EventBus carrying the result and the four slots from the
    // ClothesAdapter constructor; the action is handled wherever that event is received.
    override fun notifyResult(result: Int) {
        EventBus.post(
            DeferredAction(
                context as ClothesAdapter,
                cache as ClothesInfo,
                result,
                queue as List<Any>,
                listener as ConfigHolder
            )
        )
    }

    // Removes the key from the map under the lock. For a reusable entry that still has a resource,
    // it then wraps the resource in a new CacheValue and hands it to the listener's release
    // callback; other entries are only removed.
    fun onEntryReleased(entry: CacheEntry) {
        val resource: CachedResource
        synchronized(this) {
            (cache as HashMap<Any?, Any?>).remove(entry.key)
            if (!entry.reusable) {
                return
            }
            resource = entry.resource ?: return
        }
        // Built after the synchronized block, so the monitor is not held while the callback runs.
        val releasedValue = CacheValue(
            resource,
            true,
            false,
            entry.key,
            listener as ReleaseCallback
        )
        val releaseCallback = listener as ReleaseCallback
        val key = entry.key
        (releaseCallback as EntryReleaser).release(key, releasedValue)

    }

    // Runs a single-row lookup by uuid on the calling thread and maps every column, null or not,
    // into a NullableAvatarDbInfo. Returns null when no row matches.
    fun findAvatarByUuid(uuid: String?): NullableAvatarDbInfo? {
        val query =
            RoomSQLiteQuery.acquire("SELECT * FROM avatars WHERE uuid =? LIMIT 1", 1)
        // In SQL, uuid = NULL matches no row, so a null uuid always gives a null result.
        if (uuid == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, uuid)
        }
        val database = context as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // Each lookup throws if the avatars table has no such column, before any row is read.
            val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "uuid")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "style")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "gender")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "update_time")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "units_json")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "clothes_json")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "selected_time")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "clothes_color_json")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(cursor, "unit_clothes_color_json")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "_id")
            var avatarDbInfo: NullableAvatarDbInfo? = null
            if (cursor.moveToFirst()) {
                val avatarUuid = if (cursor.isNull(columnIndexOrThrow))
                    null else cursor.getString(columnIndexOrThrow)
                val style =
                    if (cursor.isNull(columnIndexOrThrow2))
                        null else Integer.valueOf(cursor.getInt(columnIndexOrThrow2))
                val gender =
                    if (cursor.isNull(columnIndexOrThrow3))
                        null else Integer.valueOf(cursor.getInt(columnIndexOrThrow3))
                val updateTime =
                    if (cursor.isNull(columnIndexOrThrow4))
                        null else cursor.getLong(columnIndexOrThrow4)
                val unitsJson = if (cursor.isNull(columnIndexOrThrow5))
                    null else cursor.getString(columnIndexOrThrow5)
                val clothesJson = if (cursor.isNull(columnIndexOrThrow6))
                    null else cursor.getString(columnIndexOrThrow6)
                val selectedTime =
                    if (cursor.isNull(columnIndexOrThrow7))
                        null else cursor.getLong(columnIndexOrThrow7)
                val clothesColorJson = if (cursor.isNull(columnIndexOrThrow8))
                    null else cursor.getString(columnIndexOrThrow8)
                val unitClothesColorJson = if (cursor.isNull(columnIndexOrThrow9))
                    null else cursor.getString(columnIndexOrThrow9)
                avatarDbInfo = NullableAvatarDbInfo(
                    avatarUuid, style,
                    gender, updateTime,
                    unitsJson, clothesJson, selectedTime, clothesColorJson, unitClothesColorJson
                )
                // _id is not a constructor argument, so it is set afterwards and may stay null.
                avatarDbInfo.id = if (cursor.isNull(columnIndexOrThrow10))
                    null else Integer.valueOf(cursor.getInt(columnIndexOrThrow10))
            }
            return avatarDbInfo
        } finally {
            // Runs even if reading throws: the cursor is closed and the pooled RoomSQLiteQuery is
            // released for a later acquire.
            cursor.close()
            query.release()
        }
    }

}
