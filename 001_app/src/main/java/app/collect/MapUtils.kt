/*
 * Static helpers for Java and Kotlin callers, mostly about small insertion-ordered maps built from
 * IntPair values. calculateCapacity sizes each new LinkedHashMap and putAllPairs fills it. build,
 * compactMap, optimizeMap and toMap return the shared empty map for zero entries, and compactMap,
 * optimizeMap and toMap return an immutable singleton map for one. traverseMap and traverseList
 * walk a LazyJsonMap/LazyJsonList tree by calling each other. The other helpers stand alone: PNG
 * encoding, finding the Application behind a Context for a Hilt entry point, probing the camera,
 * posting analytics events, showing the avatar options bottom sheet and reporting an RxJava error.
 */
package app.collect

import app.common.IntPair
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.hardware.Camera
import android.util.Log
import android.view.View
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.avatar5.AvatarGalleryDataInfo as AvatarInfo
import app.avatar5.DismissAndRunAction
import app.config.LazyJsonList
import app.config.LazyJsonMap
import app.core.ItemActionListener
import app.core.TestSolutionUtils
import app.di.BaseApplication
import app.avatar.assets.UiDelegateHolder as MainTabController
import app.model2.ConfigHolder
import app.privario.EditorViewHolder
import app.sticker.source.ReferenceCallback
import app.suits.ClothesCache
import app.sync.Database
import app.sync.EventRequest
import app.task.AnalyticsEvent
import app.ui.util.ViewUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

object MapUtils {
    /** Encodes [bitmap] as PNG and returns the bytes as a stream. */
    @JvmStatic
    fun toPngStream(bitmap: Bitmap): ByteArrayInputStream {
        // toByteArray hands back a copy of the buffer, so the input stream stays readable after
        // use closes the output stream. PNG is lossless, so the quality value 100 has no effect.
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return ByteArrayInputStream(stream.toByteArray())
        }
    }

    /** Makes the builder read-only; an empty one is replaced by the shared empty instance. */
    @JvmStatic
    fun build(builder: Map<*, *>): Map<*, *> {
        // The builder is frozen either way, but an empty one gives the shared empty map instead.
        return if (builder.isNotEmpty()) Collections.unmodifiableMap(builder) else emptyMap<Any?, Any?>()
    }

    @JvmStatic
    fun createMapBuilder(): MutableMap<Any?, Any?> {
        // Insertion order is kept, which fixes the iteration order of what build later freezes.
        // The capacity of 8 is only an initial size, and the map grows past it.
        return LinkedHashMap(8)
    }

    @JvmStatic
    fun getApplicationInstance(context: Context, cls: Class<*>): Any? {
        // The application context is often the Application itself, and then no unwrapping is
        // needed.
        val applicationContext = context.applicationContext
        val result: Application
        if (applicationContext is Application) {
            result = applicationContext
        } else {
            var ctx: Context? = applicationContext
            // The loop follows baseContext one wrapper at a time until it reaches an Application.
            // A null base or a context that is not a ContextWrapper fails the is-check and ends in
            // the exception. For example, a wrapper around the Application takes one step.
            do {
                if (ctx !is ContextWrapper) {
                    throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                }
                ctx = ctx.baseContext
            } while (ctx !is Application)
            result = ctx as Application
        }
        // Hilt's EntryPoints.get returns the entry point of type cls from the found Application,
        // so cls must be an entry point interface installed in that application's component.
        return dagger.hilt.EntryPoints.get(result, cls)
    }

    @JvmStatic
    fun fetchResult(): ConfigHolder? {
        // Both casts throw ClassCastException unless the root is a MainTabController whose current
        // tab is a ClothesCache.
        var activity = EditorViewHolder.getInstance().root
        val clientOutfit = activity as MainTabController
        val clothesCache = clientOutfit.currentTab as ClothesCache
        val result = AtomicReference<ConfigHolder>()
        // Loaded on the calling thread, so the callback has stored the holder when this returns.
        clothesCache.addCallbackAndFetchAsync(ReferenceCallback(result, 0))
        // The AtomicReference starts out null, so the method returns null if the callback never
        // stored a holder.
        return result.get()
    }

    @JvmStatic
    fun getUpdateInfoKey(): String {
        // Each process name gives its own key, so processes don't share the update info stored
        // under it.
        return StringUtils.concat(BaseApplication.getCurrentProcessName(), "_update_info")
    }

    @JvmStatic
    fun isCameraAvailable(): Boolean {
        var mCamera: Camera? = null
        try {
            // Camera.open returns null when the device has no back-facing camera. The
            // getParameters call below then throws, and the catch turns that into false.
            mCamera = Camera.open()
            // Reading the parameters and writing them back uses the opened device for real. Any
            // exception from opening or configuring, such as the camera being in use, counts as
            // not available.
            val params = mCamera.getParameters()
            mCamera.setParameters(params)
            return true
        } catch (e: Exception) {
            return false
        } finally {
            // The release runs on both outcomes, so the probe never keeps the camera open after it
            // returns.
            mCamera?.release()
        }
    }

    /** isCameraAvailable under the name SelfAuthDialog uses: whether the camera can be opened. */
    @JvmStatic
    fun isCameraPermitted(): Boolean = isCameraAvailable()

    /** Posts an analytics event; [parameters] are read as key/value pairs, an odd last one is ignored. */
    @JvmStatic
    fun logEvent(event: String, vararg parameters: String) {
        // With zero or one parameter there is no full key/value pair, so the event is posted with
        // no parameters and a lone value is dropped.
        if (parameters.size <= 1) {
            if (!TestSolutionUtils.analyticsEnabled) return;
            if (TestSolutionUtils.debugEnabled) {
                Log.d("SparkleAnalytics", "logEvent: $event, parameters: null")
            }
            // This is the same post as the one at the end of the method, except that it carries no
            // parameter request.
            Database.dbHandler.post(AnalyticsEvent(event, false, null, 18))
            return
        }
        val eventRequest = EventRequest(0)
        var i = parameters.size
        // An odd count is rounded down to the pairs it holds. For example, 5 parameters give i =
        // 4, which stores (p0,p1) and (p2,p3) and drops p4.
        if (i % 2 != 0) i--
        var i2 = 0
        while (i2 < i) {
            val index = i2 + 1
            eventRequest.putParam(parameters.get(i2), parameters.get(index))
            i2 += 2
        }
        // The pairs are collected before this check, so with analytics off the work is done and
        // then thrown away.
        if (!TestSolutionUtils.analyticsEnabled) return;
        if (TestSolutionUtils.debugEnabled) {
            Log.d("SparkleAnalytics", "logEvent: $event, parameters: $eventRequest")
        }
        Database.dbHandler.post(AnalyticsEvent(event, false, eventRequest, 18))
    }

    /**
     * Calculates the capacity to accommodate [expectedSize] elements in a hash table without resizing while filling.
     */
    @JvmStatic
    fun calculateCapacity(expectedSize: Int): Int {
        // A negative size is returned unchanged rather than rejected, so LinkedHashMap's
        // constructor gets it as-is.
        if (expectedSize < 0) return expectedSize
        return when {
            // Small sizes get one extra slot: 0 gives 1, and 2 gives 3.
            expectedSize < 3                 -> expectedSize + 1
            // The size is divided by HashMap's default load factor of 0.75 so that filling never
            // triggers a resize. For example, 6 gives 6 / 0.75 + 1 = 9. At 2^30 and above the
            // result is clamped to Int.MAX_VALUE.
            expectedSize < (1 shl 30)        -> (expectedSize / 0.75F + 1.0F).toInt()
            else                             -> Int.MAX_VALUE
        }
    }

    /**
     * The singleton map is immutable, unlike the LinkedHashMap that mapOfPairs returns for one or
     * more pairs.
     */
    @JvmStatic
    fun mapOfPair(pair: IntPair): Map<Any?, Any?> = Collections.singletonMap(pair.first, pair.second)

    @JvmStatic
    fun mapOfPairs(vararg pairs: IntPair): Map<*, *> =
        when {
            // Pairs with the same key keep the first pair's position but end with the last pair's
            // value.
            pairs.size > 0 -> {
                val map = LinkedHashMap<Any?, Any?>(calculateCapacity(pairs.size))
                putAllPairs(map, pairs)
                map
            }
            else -> emptyMap<Any?, Any?>()
        }

    @JvmStatic
    fun linkedMapOf(vararg pairs: IntPair): LinkedHashMap<Any?, Any?> {
        // This is always a new mutable map, even for no pairs: calculateCapacity(0) is 1.
        val linkedHashMap = LinkedHashMap<Any?, Any?>(calculateCapacity(pairs.size))
        putAllPairs(linkedHashMap, pairs)
        return linkedHashMap
    }

    @JvmStatic
    fun compactMap(map: LinkedHashMap<Any?, Any?>): Map<*, *> {
        // compactMap does not copy for two or more entries. It returns the caller's instance, so
        // later changes to that map show through the result.
        val size = map.size
        return when (size) {
            0 -> emptyMap<Any?, Any?>()
            // For one entry the result is an immutable copy, detached from the input.
            1 -> toSingletonMap(map)
            else -> map
        }
    }

    @JvmStatic
    fun traverseList(dataList: LazyJsonList) {
        // Nothing is done with leaf values. The walk's only effect is whatever reading each
        // element and entry does, and the recursion goes as deep as the nesting.
        val count = dataList.size
        for (index in 0 until count) {
            val element = dataList[index]
            when (element) {
                is LazyJsonMap -> traverseMap(element)
                is LazyJsonList -> traverseList(element)
                else -> {
                }
            }
        }
    }

    @JvmStatic
    fun traverseMap(dataMap: LazyJsonMap) {
        // A nested map is handed to traverseMap and a nested list to traverseList, so a tree of
        // any mix of the two is covered.
        for (item in dataMap.entries) {
            val value = item.value
            when (value) {
                is LazyJsonMap -> traverseMap(value)
                is LazyJsonList -> traverseList(value)
                else -> {
                }
            }
        }
    }

    /**
     * Returns a new map with the entries of [map] followed by those of [other].
     */
    @JvmStatic
    fun combineMaps(map: Map<Any?, Any?>, other: Map<Any?, Any?>): LinkedHashMap<Any?, Any?> {
        // A key present in both maps keeps its position from map but takes the value from other.
        // For example, {a=1,b=2} and {b=3,c=4} give {a=1,b=3,c=4}.
        val result = LinkedHashMap(map)
        result.putAll(other)
        return result
    }

    /**
     * Returns a single-entry map of [otherPair] if [map] is empty.
     * Otherwise returns a copy of [map] with [otherPair] added.
     */
    @JvmStatic
    fun addMap(map: Map<Any?, Any?>, otherPair: IntPair): Map<Any?, Any?> {
        // For an empty map the result is immutable. Otherwise it is a new mutable copy in which an
        // existing key is overwritten in place.
        return if (map.isEmpty()) {
            mapOfPair(otherPair)
        } else {
            val result = LinkedHashMap(map)
            result.put(otherPair.first, otherPair.second)
            result
        }
    }

    @JvmStatic
    fun putAllPairs(destination: LinkedHashMap<Any?, Any?>, pairs: Array<out IntPair>) {
        // Pairs are put in array order, so a repeated key ends with the value of its last pair.
        for (item in pairs) {
            destination.put(item.first, item.second)
        }
    }

    @JvmStatic
    fun reportRepeatedSubscription(cls: Class<*>) {
        // The violation goes to RxJava's global error handler rather than being thrown to the
        // caller, so this method returns normally.
        val name = cls.name
        io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.ProtocolViolationException(StringUtils.concatAll("It is not allowed to subscribe with a(n) ", name,
                " multiple times. Please create a fresh instance of ", name,
                " and subscribe that to the target source instead.")))
    }

    @JvmStatic
    /** The gallery's name for showAvatarOptionsDialog. */
    fun showOptionsDialog(context: Context, info: AvatarInfo, showEditActions: Boolean, listener: ItemActionListener?) =
        showAvatarOptionsDialog(context, info, showEditActions, listener)

    /**
     * listener must not be null, because each wiring below applies !! to it. The option views are
     * wired in the same way, with action codes 0 to 3 in wiring order.
     */
    fun showAvatarOptionsDialog(context: Context, info: AvatarInfo, showEditActions: Boolean, listener: ItemActionListener?) {
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(context, 2131951627)
        val view = View.inflate(context, 2131558642, null)
        val view1 = view.findViewById<View>(2131364025)
        // GONE removes a hidden option from the layout so it leaves no gap. Its click listener is
        // still set.
        view1.visibility = if (showEditActions) View.VISIBLE else View.GONE
        ViewUtils.setClickListener(view1, DismissAndRunAction(dialog, listener!!, info, 0))
        val view2 = view.findViewById<View>(2131364024)
        view2.visibility = if (showEditActions) View.VISIBLE else View.GONE
        ViewUtils.setClickListener(view2, DismissAndRunAction(dialog, listener!!, info, 1))
        val view3 = view.findViewById<View>(2131364028)
        // The third option's visibility depends only on AvatarUtils.isOptionAvailable, and the
        // fourth's only on whether info is a preset.
        view3.visibility = if (AvatarUtils.isOptionAvailable()) View.VISIBLE else View.GONE
        ViewUtils.setClickListener(view3, DismissAndRunAction(dialog, listener!!, info, 2))
        val view4 = view.findViewById<View>(2131364023)
        view4.visibility = if (!info.isPreset) View.VISIBLE else View.GONE
        ViewUtils.setClickListener(view4, DismissAndRunAction(dialog, listener!!, info, 3))
        // The content view has to be set before show so the sheet opens with the wired options.
        dialog.setContentView(view)
        dialog.show()
    }

    /** Rethrows errors the VM cannot recover from; any other throwable is ignored. */
    @JvmStatic
    fun rethrowIfFatal(error: Throwable) {
        // Only VirtualMachineError (out-of-memory, stack overflow and similar), ThreadDeath and
        // LinkageError propagate. The checks don't overlap, so their order doesn't matter.
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }

    @JvmStatic
    fun toMap(list: ArrayList<IntPair>): Map<*, *> {
        // The result type depends on the size: the shared empty map for 0 pairs, an immutable
        // singleton for 1, and otherwise a new LinkedHashMap in which a repeated key keeps its
        // last value.
        return when (list.size) {
            0 -> emptyMap<Any?, Any?>()
            1 -> mapOfPair(list[0])
            else -> {
                val map = LinkedHashMap<Any?, Any?>(calculateCapacity(list.size))
                for (item in list) {
                    map.put(item.first, item.second)
                }
                map
            }
        }
    }

    /**
     * Returns an empty map, a single-entry map or a [LinkedHashMap] copy of [map], depending on its size.
     */
    @JvmStatic
    fun optimizeMap(map: Map<Any?, Any?>): Map<*, *> {
        // Unlike compactMap, two or more entries are copied, so the result never shares state with
        // the input.
        val size = map.size
        return when (size) {
            0 -> emptyMap<Any?, Any?>()
            1 -> toSingletonMap(map)
            else -> toLinkedHashMap(map)
        }
    }

    @JvmStatic
    fun toLinkedHashMap(map: Map<Any?, Any?>): LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(map)

    @JvmStatic
    fun toSingletonMap(map: Map<*, *>): Map<Any?, Any?> {
        // The map must not be empty, or next() throws NoSuchElementException. For a larger map
        // only the first entry in iteration order is kept.
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }
}
