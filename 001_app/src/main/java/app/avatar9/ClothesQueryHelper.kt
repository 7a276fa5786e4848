/*
 * A single class implements many unrelated small interfaces, and the constructor's variant number
 * picks what create, construct and test return. The companion's static helpers serve the avatar
 * editor. They filter feature groups down to free items when the first avatar is created, and flag
 * daily-gift and rewarded items. They also scale bitmaps by the wallpaper scale, merge LiveData
 * sources into one mediator, keep a lazily built shared instance, and price decorations against
 * unlocked ids. The instance methods write a GIF drawable's raw decoder data to a file, read
 * remote config values by key path, and feed a ByteBuffer to a MediaMetadataRetriever.
 */
package app.avatar9

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import adutil.AdUtils

import app.avatar9.LottieKeyframe as Frame

import app.avatar9.LottieKeyframes as AvatarHelper

import app.avatar9.GifBufferFiles as BufferFiles

import app.avatar9.GlideResource as CacheValue
import app.avatar9.PoolEntry

import callbacks.ListCallback

import combine.SourceUpdater

import com.google.gson.internal.ObjectConstructor

import app.config.ConfigLoader as ConfigStore

import decoration.style.DecorationStyleContent

import app.decoration5.Decoration2Mapping

import app.avatar9.DigestContainer

import app.avatar9.ConfigValues as AdConfig
import com.bumptech.glide.load.Options as EncodeOptions

import app.avatar9.GifEncoderAccess as ObjectFactory

import app.clothes.ClothesListResult
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup

import app.functional2.ValuePredicate

import app.avatar9.GifDataView as FrameLoader
import com.bumptech.glide.load.resource.gif.GifDrawable

import app.dailybonus.DailyGiftStorage

import app.avatar9.KeyframeSourceRole as KeyframeSource


import app.avatar9.ModelLoaderFactoryAccess as ContentLoaderFactory
import app.avatar9.GlideModelLoader as LoadRequest
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderProvider

import com.bumptech.glide.load.model.UnitModelLoader as DefaultLoadRequest

import com.bumptech.glide.load.resource.bitmap.MediaInitializerAccess.ByteBufferDataSource
import app.avatar9.VideoInitializer as RetrieverInitializer

import app.adbanner.FunctionObserver as FragmentObserver

import optional.OptionalSourceObserver

import app.avatar9.PoolFactory as Poolable

import app.coin.price.PriceInfo
import app.coin.price.TestType as PriceType
import app.coin.price.PriceUtils

import kotlinx.coroutines.CoroutineScope as TaskScope

import app.avatar9.ConfigWriter as ConfigReader

import sources.IndexedSourceObserver

import app.avatar.image.UnlockCache
import app.avatar.image.DecorationCategory

import app.decoration4.WallpaperView

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

// The variant selects which of the merged behaviours an instance provides.
class ClothesQueryHelper(@JvmField val variant: Int) : ContentLoaderFactory, Poolable, AvatarHelper, RetrieverInitializer,
    AdConfig, KeyframeSource, ConfigReader, ObjectConstructor<Any>, ObjectFactory, ValuePredicate {

    /**
     * Both arguments are ignored and the instance gets variant 7, so create returns a SHA-256
     * DigestContainer, construct returns an ArrayList and test returns true.
     */
    constructor(values: IntArray?, animator: ValueAnimator?) : this(7)

    companion object {
        // Set once by getInstance, and read by it afterwards.
        @JvmField
        var instance: ClothesQueryHelper? = null

        @JvmField
        var altInstance: ClothesQueryHelper? = null

        /** True when a new list differs from the one a LiveData holds (size or any element). */
        @JvmStatic
        fun isDifferent(old: Any?, new: Any?): Boolean = old != new

        // Only an intent whose "is_create_first_avatar" extra is true switches on filtering; a
        // null intent or a missing extra returns every style group unchanged.
        @JvmStatic
        fun filterFeatureItems(
            result: ClothesListResult,
            intent: Intent?
        ): List<*> {
            val list: List<*>
            // The elvis operator turns a null intent into false rather than failing.
            if (intent?.getBooleanExtra("is_create_first_avatar", false) ?: false) {
                val filtered = ArrayList<FeatureGroup>()
                list = filtered
                for (group in result.styles) {
                    // The copy shares unitType, unitFeature and affectedFeatures with the source
                    // group but gets its own item list, so the groups held by the result stay
                    // untouched.
                    var copy: FeatureGroup? = FeatureGroup()
                    val items = ArrayList<FeatureCellInfo>()
                    copy!!.unitType = group.unitType
                    copy.unitFeature = group.unitFeature
                    copy.affectedFeatures = group.affectedFeatures
                    copy.items = items
                    for (item in group.items) {
                        // An item is kept only when its raw price info counts as free.
                        if (AdUtils.run { item.rawPriceInfo.isFree() }) {
                            items.add(item)
                        }
                    }
                    val copyItems = copy.items
                    // A group left empty, or holding only the placeholder cell, is dropped.
                    if (copyItems.isEmpty() || copyItems.size == 1 && (copyItems[0] as FeatureCellInfo).id == -1) {
                        copy = null
                    }
                    if (copy != null) {
                        filtered.add(copy)
                    }
                }
            } else {
                // toList gives the caller a new list, so later changes to it leave result.styles
                // alone.
                list = result.styles.toList()
            }
            return list
        }

        /** The feature groups filterFeatureItems keeps (the editor's tabs pick theirs by unit type). */
        @JvmStatic
        fun getAllUnits(result: ClothesListResult, intent: Intent?): List<*> =
            filterFeatureItems(result, intent)

        // The method returns true when the sizes differ or any position holds elements that are
        // not equal, and false only for equal-length lists that match everywhere. For example, [a,
        // b] against [a, c] returns true at index 1, while two empty lists return false.
        @JvmStatic
        fun hasDifferentItems(current: List<*>, next: ArrayList<*>): Boolean {
            var different = true
            if (current.size == next.size) {
                val size = current.size
                for (i in 0 until size) {
                    if (current[i] != next[i]) {
                        return different
                    }
                }
                different = false
            }
            return different
        }

        // The method is true only when the unit type is "facialhair" and the id, as a string, is
        // among DailyGiftStorage.featureKeys; any other type is false without a lookup.
        @JvmStatic
        fun isFacialHairItem(item: FeatureCellInfo): Boolean {
            val category = item.unitType
            if (category == "facialhair") {
                val key = item.id
                if (DailyGiftStorage.featureKeys.contains(key.toString())) {
                    return true
                }
            }
            return false
        }

        // The unit must be of group type "suit" and its unitID must be listed in
        // DailyGiftStorage.clothesKeys.
        @JvmStatic
        fun isSuitItem(item: ClothesUIUnitInfo): Boolean {
            return item.groupType == "suit" && DailyGiftStorage.clothesKeys.contains(item.unitID)
        }

        // The reward key joins id and unit type with an underscore, so id 12 of type "hair" is
        // looked up as "12_hair" under the FEATURE category.
        @JvmStatic
        fun isFeatureEnabled(featureCellInfo: FeatureCellInfo): Boolean {
            val rewardId = featureCellInfo.id.toString() + "_" + featureCellInfo.unitType
            return UnlockCache.isRewarded(rewardId, DecorationCategory.FEATURE)
        }

        /** The clothes lists' gift flag: the unit is one of the daily gift's clothes (isSuitItem). */
        @JvmStatic
        fun isUnitAvailable(item: ClothesUIUnitInfo): Boolean = isSuitItem(item)

        /** The feature lists' gift flag: the cell is one of the daily gift's features (isFacialHairItem). */
        @JvmStatic
        fun isFeatureUnlocked(item: FeatureCellInfo): Boolean = isFacialHairItem(item)

        /** The feature lists' reward flag: the cell was unlocked by a reward (isFeatureEnabled). */
        @JvmStatic
        fun isFeatureLocked(item: FeatureCellInfo): Boolean = isFeatureEnabled(item)

        /** The same factor as getScaleFactor, under the decoration listener's name. */
        @JvmStatic
        fun scaleFactor(): Float = getScaleFactor()

        // Both axes are scaled by the same wallpaper factor, with filtering on. The method returns
        // null instead of throwing when the new bitmap can't be allocated.
        @JvmStatic
        fun scaleBitmap(photo: Bitmap): Bitmap? {
            var scaled: Bitmap? = null
            try {
                val matrix = Matrix()
                matrix.postScale(getScaleFactor(), getScaleFactor())
                scaled = Bitmap.createBitmap(photo, 0, 0, photo.width, photo.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                // Without enough memory no scaled bitmap is returned.
            }
            return scaled
        }

        // Every source feeds one mediator. Each required source gets an IndexedSourceObserver that
        // knows its position in list, and each optional source gets an OptionalSourceObserver. All
        // of them share one SourceUpdater and its storage.
        @JvmStatic
        fun mergeLiveData(
            coroutineScope: TaskScope,
            list: List<LiveData<Any?>>,
            optionalList: List<LiveData<Any?>>,
            callback: ListCallback?
        ): MediatorLiveData<Any?> {
            val mediatorLiveData = MediatorLiveData<Any?>()
            // A LinkedHashSet keeps insertion order and holds each value once, and this one set is
            // shared by the updater and every indexed observer.
            val storage = LinkedHashSet<Any?>()
            val updater = SourceUpdater(storage, list, coroutineScope, callback, 2)
            list.forEachIndexed { index, liveData ->
                val observer = IndexedSourceObserver(storage, index, updater, mediatorLiveData, 1)
                mediatorLiveData.addSource(liveData, FragmentObserver(27, observer))
            }
            for (liveData in optionalList) {
                val observer = OptionalSourceObserver(updater, mediatorLiveData, 2)
                mediatorLiveData.addSource(liveData, FragmentObserver(27, observer))
            }
            return mediatorLiveData
        }

        // WallpaperView.scale must hold a value, because a null value fails the non-null cast to
        // Number.
        @JvmStatic
        fun getScaleFactor(): Float {
            return (WallpaperView.scale.value as Number).toFloat()
        }

        // The method is synchronized on the companion, so concurrent first calls build only one
        // variant-0 instance and every later call returns that same one.
        @JvmStatic
        @Synchronized
        fun getInstance(): ClothesQueryHelper {
            if (instance == null) {
                val query = ClothesQueryHelper(0)
                Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
                instance = query
            }
            return instance!!
        }

        // The price is zero when the drawer is open, or when the style is unlocked directly or
        // through its mapped id under the reduced prefix. Otherwise PriceUtils calculates it from
        // the style's price as OTHER_TYPE.
        @JvmStatic
        fun buildDecorationInfo(
            decorationStyle: DecorationStyleContent,
            isDrawerOpen: Boolean,
            unlockedItems: List<String>,
            decoration2Mapping: Decoration2Mapping?
        ): PriceInfo {
            var priceInfo: PriceInfo
            if (isDrawerOpen) {
                priceInfo = PriceInfo(0, 0, false, false)
            } else {
                val drawerIdentifier: String = decorationStyle.category
                val unlockIdentifier = decorationStyle.id
                // The direct unlock key is category plus id, so a "decoration_floor" style with id
                // 5 is checked as "decoration_floor5".
                val isDrawerUnlocked = unlockedItems.contains(drawerIdentifier + unlockIdentifier)
                // Only these four categories have a reduced prefix; any other category leaves this
                // null, so only the direct key can unlock it.
                val reducibleIdentifier = when (drawerIdentifier) {
                    "decoration_bottom_left" -> "selvolixDecoration"
                    "decoration_floor" -> "selvolixBackground"
                    "decoration_wall" -> "selvolixBackground"
                    "decoration_top_right" -> "selvolixDecoration"
                    else -> null
                }
                // With no mapping, or an id the category's mapping lacks, the version is null and
                // the reduced check is skipped. For example, floor id 5 mapped to 2 is checked as
                // "selvolixBackground2".
                val reducibleVersion = if (decoration2Mapping != null) {
                    when (drawerIdentifier) {
                        "decoration_bottom_left" -> decoration2Mapping.bottomLeftMapping.getOrDefault(unlockIdentifier, null) as Int?
                        "decoration_floor" -> decoration2Mapping.floorMapping.getOrDefault(unlockIdentifier, null) as Int?
                        "decoration_wall" -> decoration2Mapping.wallMapping.getOrDefault(unlockIdentifier, null) as Int?
                        "decoration_top_right" -> decoration2Mapping.topRightMapping.getOrDefault(unlockIdentifier, null) as Int?
                        else -> null
                    }
                } else null
                val isReducedUnlocked = if (reducibleIdentifier != null && reducibleVersion != null) {
                    unlockedItems.contains(reducibleIdentifier + reducibleVersion)
                } else false

                val isLocked = !isDrawerUnlocked && !isReducedUnlocked
                priceInfo = if (isLocked) {
                    PriceUtils.calculatePrice(decorationStyle.price, PriceType.OTHER_TYPE, null)
                } else {
                    PriceInfo(0, 0, false, false)
                }
            }
            return priceInfo
        }
    }

    /**
     * Variant 3 yields a fresh PoolEntry, and every other variant wraps a new SHA-256
     * MessageDigest. A missing algorithm is rethrown unchecked.
     */
    override fun create(): Any {
        return when (variant) {
            3 -> PoolEntry()
            else -> try {
                DigestContainer(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun isCachedAt(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun currentFrame(): Frame {
        throw IllegalStateException("not implemented")
    }

    override fun isChangedAt(progress: Float): Boolean {
        return false
    }

    override fun putInt(value: Int, vararg path: String) {
    }

    /**
     * The method unwraps the cached resource to its GifDrawable and writes the decoder's raw data
     * to the file. An IOException is logged at warning level when that tag allows it and makes the
     * result false.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as CacheValue).get() as GifDrawable
        var encoded: Boolean
        try {
            // asReadOnlyBuffer shares the bytes but has its own position, so writing it doesn't
            // move the decoder's buffer.
            BufferFiles.write((drawable.gifState.frameLoader as FrameLoader).gifDecoder.getData().asReadOnlyBuffer(), file)
            encoded = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    /**
     * Every path segment but the last selects a child map, and the last is read as a string. For
     * example, ("a", "b", "c") reads key c of root's child a's child b. An empty path returns
     * null.
     */
    override fun getString(vararg path: String): String? {
        var node = ConfigStore.root()
        for (i in 0 until path.size) {
            if (i == path.size - 1) {
                return node.getString(path[i])
            }
            node = node.child(path[i])
        }
        return null
    }

    /**
     * Progress is bounded to the range 0 to 1.
     */
    override fun maxProgress(): Float {
        return 1.0f
    }

    override fun minProgress(): Float {
        return 0.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * The factory is ignored, and a new UnitModelLoader is returned.
     */
    override fun build(unused: LoaderProvider): LoadRequest {
        return DefaultLoadRequest()
    }

    /**
     * The data must be a ByteBuffer; anything else fails the cast before the retriever is touched.
     */
    override fun initialize(retriever: MediaMetadataRetriever, data: Any) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun encodeMode(options: EncodeOptions): Int {
        return 1
    }

    /**
     * The walk matches getString, but it reads the last key as an int, and an empty path gives 0.
     */
    override fun getInt(vararg path: String): Int {
        var node = ConfigStore.root()
        for (i in 0 until path.size) {
            if (i == path.size - 1) {
                return node.getInt(path[i])
            }
            node = node.child(path[i])
        }
        return 0
    }

    /**
     * Variant 18 gives a TreeMap and 19 a TreeSet, both of which order by natural ordering and
     * need comparable entries; any other variant gives an ArrayList.
     */
    override fun construct(): Any {
        return when (variant) {
            18 -> TreeMap<Any, Any>()
            19 -> TreeSet<Any>()
            else -> ArrayList<Any>()
        }
    }

    /**
     * Variant 23 throws and variant 24 rejects every value; any other variant accepts every value,
     * including null.
     */
    override fun test(value: Any?): Boolean {
        return when (variant) {
            23 -> throw NullPointerException()
            24 -> false
            else -> true
        }
    }

    @Synchronized
    fun update() {
    }
}

/** A GIF drawable's state, as far as Glide's public members reach it (GifDataView). */
private val GifDrawable.gifState get() = FrameLoader(this)

/** The mapped version of a decoration id, or the default when the id has none. */
private fun <E> androidx.collection.SparseArrayCompat<E>.getOrDefault(key: Int, default: E?): E? = get(key) ?: default

/** The remote config's root map, and a child map by key. */
private fun ConfigStore.Companion.root() = config
private fun app.config.LazyJsonMap.child(key: String) = getMap(key)
