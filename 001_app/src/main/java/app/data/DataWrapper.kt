/*
 * Holds one value whose shape depends on a type code: type 3 gets a Gson instance, and every other
 * type gets an ArrayDeque with initial capacity 20. Each method casts that value to the shape it
 * needs. enqueue, getItems, isEmptyResult and the type-2 toString treat it as a collection.
 * saveCache and saveVote treat it as Gson and write the JSON into preferences. createIterator
 * treats it as an ImageLoaderPool. Calling a method whose cast does not match the stored value
 * throws ClassCastException. Subclasses supply getCacheKey, which saveCache uses as the
 * preferences group.
 */
package app.data

import android.text.TextUtils
import app.bridge.ContentLoaderFactory
import app.bridge.FileLoaderRegistry
import app.bridge.ImageLoaderPool
import app.bridge.LoadRequest
import app.bridge.PoolLoader
import app.cachekey.CacheConfig
import app.model.ModelRotation
import app.frame.Frame
import app.frame.isFixed
import app.prefs.PreferenceUtils
import com.google.gson.Gson
import mobi.elmerio.selvolix.cache.BaseCacheData
import mobi.elmerio.selvolix.pk.vote.VoteResultData
import java.util.ArrayDeque
import java.util.Arrays

abstract class DataWrapper(value: Any, type: Int) : ContentLoaderFactory, ModelRotation {
    
    val value: Any = value
    val type: Int = type

    /**
     * The value comes from createValue. Type 3 gets a fresh Gson, and any other type gets an empty
     * deque, so list-style methods work on every type but 3.
     */
    constructor(type: Int) : this(createValue(type), type)

    override fun getItems(): List<*> = value as List<*>

    override fun isEmptyResult(): Boolean {
        val items = value as List<*>
        // An empty list counts as empty. So does a list of exactly one Frame for which isFixed is
        // true. Two or more items never count as empty.
        return items.isEmpty() || (items.size == 1 && (items[0] as Frame).isFixed())
    }

    fun enqueue(data: PoolKey) {
        // Once the deque holds 20 keys, a new key is dropped and the oldest key stays.
        val queue = value as ArrayDeque<PoolKey>
        // The pool keeps at most 20 entries
        if (queue.size < 20) {
            queue.offer(data)
        }
    }

    fun saveCache(data: BaseCacheData, key: String): Boolean {
        // The cache time is stamped before serialising, so the stored JSON carries it.
        data.setCacheTime(System.currentTimeMillis())
        var saved = false
        var text = (this.value as Gson).toJson(data)
        if (!TextUtils.isEmpty(text)) {
            // getCacheKey names the preferences group and key names the entry. The method returns
            // true only when Gson produced a non-empty string.
            PreferenceUtils.putString(getCacheKey(), key, text)
            saved = true
        }
        return saved
    }

    fun saveVote(result: VoteResultData) {
        var text = (value as Gson).toJson(result)
        if (!TextUtils.isEmpty(text)) {
            // This needs the object to also be a CacheConfig. The result always lands under the
            // fixed entry "vote" in that prefix, so each call overwrites the previous vote.
            PreferenceUtils.putString((this as CacheConfig).prefix, "vote", text)
        }
    }

    override fun createIterator(colorSpace: FileLoaderRegistry): LoadRequest {
        // The registry argument is not used. Every call wraps the stored pool with the constant 2.
        return PoolLoader((value as ImageLoaderPool), 2)
    }

    override fun toString(): String {
        // Only type 2 gets custom text. For example, items [a, b] give "values=[a, b]", and an
        // empty list gives an empty string.
        when (type) {
            2 -> {
                val builder = StringBuilder()
                val items = value as List<*>
                if (items.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(items.toTypedArray()))
                }
                return builder.toString()
            }
        }
        return super.toString()
    }

    /** The keyframes form: one static item (isEmptyResult). */
    override fun isSingleItem(): Boolean = isEmptyResult()

    /** The keyframes form has no animation of its own here; the keyframe subclasses build theirs. */
    override fun toAnimatable(): com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<*, *> =
        throw UnsupportedOperationException("DataWrapper($type) builds no keyframe animation")

    abstract fun getCacheKey(): String

    companion object {
        private fun createValue(type: Int): Any {
            if (type == 3) {
                return Gson()
            }
            return ArrayDeque<Any>(20)
        }
    }
}
