/*
 * A process-wide singleton of unrelated helpers that share a few pieces of state. readAllBytes
 * reads a stream into growing chunks and hands them to joinChunks, which trims and concatenates
 * them. The price and feature helpers follow one pattern: read a value from the PriceOpt store,
 * let the remote issue value override it when IssueBridge is enabled, then write the result back
 * so later calls reuse it. The bad-word trie lives in badWordTrie, and callers go through
 * ensureBadWordsLoaded so that loadBadWords runs once per process. The tryCall methods give RxJava
 * a shortcut for Callable sources and tell the caller whether they handled the observer.
 */
package app.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import io.reactivex.internal.operators.maybe.MaybeToObservable
import io.reactivex.internal.operators.single.SingleToObservable
import app.avatar8.ShareState
import app.background.select.DispatchingCallback
import com.google.firebase.components.Component.Builder as ComponentSpecBuilder
import io.reactivex.internal.functions.ObjectHelper as Checks
import com.google.firebase.components.Dependency as ComponentDependency
import com.google.firebase.components.Component as ComponentSpec
import com.google.firebase.components.ComponentFactory
import app.config.ConfigLoader
import app.config.LazyJsonMap
import app.core.AnalyticsState
import io.reactivex.internal.disposables.EmptyDisposable as NoOpDisposable
import roundedimage.RoundedBitmapDrawable as WrappedBitmapDrawable
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor as ValueExtractor
import io.reactivex.functions.Function as Mapper
import app.issue.IssueBridge
import app.home.ui.HomeTipView
import app.util7.LibraryVersion as LibraryVersionInfo
import app.prefs.MmkvStore
import app.prefs.PreferenceUtils
import app.pricing.PriceMultiplierGetter
import app.pricing.PriceMultiplierSetter
import app.pricing.PriceTest
import app.push.PushInfo
import io.reactivex.CompletableObserver as CompletableListener
import io.reactivex.CompletableSource as CompletableProvider
import io.reactivex.MaybeSource as MaybeProvider
import io.reactivex.SingleSource as SingleProvider
import io.reactivex.Observer as StreamObserver
import app.core.AnalyticsState as IssueConfig
import io.reactivex.exceptions.Exceptions as ErrorUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Random
import java.util.concurrent.Callable

object TextFilterUtils {
    /**
     * Root of the bad-word trie, mapping each first character to a nested node map. It stays null
     * until loadBadWords reads at least one line, and each load replaces it with a fresh map.
     */
    var badWordTrie: HashMap<Any, Any>? = null
    /**
     * Set by ensureBadWordsLoaded only after loadBadWords returns without throwing, so a failed
     * load is retried on the next call.
     */
    var badWordsLoaded: Boolean = false

    /**
     * Must be assigned before it is first read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    /**
     * Guards the one-time flag read in logFunctionEvent for the life of the process.
     */
    var functionLogged: Boolean = false
    /** Set once the user has voted in this process (the stored flag is pk_state_sp/is_voted). */
    var hasVoted: Boolean = false
    var primaryComponent: HomeTipView? = null
    var secondaryComponent: HomeTipView? = null

    // Reads the whole stream into growing chunks, then joins them into one array.
    @Throws(IOException::class)
    fun readAllBytes(input: java.io.InputStream): ByteArray {
        val chunks = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
        var chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var total = 0
        // The total is capped at 2147483639 bytes. Once that many are read the loop exits, and the
        // extra-byte check below decides whether the stream was larger.
        while (total < 2147483639) {
            // The last chunk is shrunk so the sum of chunk sizes never passes the cap.
            val length = Math.min(chunkSize, 2147483639 - total)
            val chunk = ByteArray(length)
            chunks.add(chunk)
            var offset = 0
            // read may return fewer bytes than requested, so each chunk is filled in a loop until
            // it is full or the stream ends.
            while (offset < length) {
                val read = input.read(chunk, offset, length - offset)
                if (read == -1) {
                    // At end of stream the last chunk is usually only partly filled, and passing
                    // total lets joinChunks trim it. An empty stream gives total 0 and an empty
                    // array.
                    return joinChunks(chunks, total)
                }
                offset += read
                total += read
            }
            val current = chunkSize.toLong()
            // Chunks grow fourfold while small and then double: 128, 512, 2048, 8192, 16384. A
            // 10000-byte stream fills the first three chunks and ends inside the 8192-byte fourth.
            val next = if (chunkSize < 4096) current * 4 else current * 2
            // Long arithmetic keeps the growth from wrapping. A result above Int range is clamped
            // to Int.MAX_VALUE, and the cap check above then limits the actual allocation.
            if (next > 2147483647L) {
                chunkSize = Int.MAX_VALUE
            } else {
                if (next < -2147483648L) {
                    chunkSize = Int.MIN_VALUE
                    continue
                }
                chunkSize = next.toInt()
            }
        }
        // One extra byte read after reaching the cap separates a stream of exactly the cap from a
        // larger one; only a larger stream throws.
        if (input.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return joinChunks(chunks, 2147483639)
    }

    /**
     * Concatenates the first size bytes of the queued chunks in order, removing chunks from the
     * deque as it goes.
     */
    fun joinChunks(deque: ArrayDeque<ByteArray>, size: Int): ByteArray {
        if (deque.isEmpty()) {
            return ByteArray(0)
        }
        val first = deque.remove()
        // When all the data fit exactly in the first chunk, that chunk is returned without
        // copying.
        if (first.size == size) {
            return first
        }
        var remaining = size - first.size
        // copyOf both pads and truncates. For a 50-byte stream the 128-byte first chunk is cut to
        // 50, remaining becomes -78 and the loop is skipped.
        val result = Arrays.copyOf(first, size)
        // For 300 bytes, the first chunk gives 128 and remaining is 172, so the second chunk
        // supplies min(172, 512) = 172 bytes at offset 128.
        while (remaining > 0) {
            val chunk = deque.remove()
            val count = Math.min(remaining, chunk.size)
            System.arraycopy(chunk, 0, result, size - remaining, count)
            remaining -= count
        }
        return result
    }

    /**
     * Wraps a fixed name and version in a LibraryVersionInfo and contributes it as a Firebase set
     * component, so the container gathers every such contribution into one Set.
     */
    fun buildStringComponent(name: String, version: String): ComponentSpec<LibraryVersionInfo> {
        val versionInfo = LibraryVersionInfo(name, version)
        // A set component (intoSet), as the registrar's type 1.
        val builder: ComponentSpecBuilder<LibraryVersionInfo> = ComponentSpec.intoSetBuilder(LibraryVersionInfo::class.java)
        builder.factory(DispatchingCallback(versionInfo, 1) as ComponentFactory<LibraryVersionInfo>)
        return builder.build()
    }

    /**
     * Here the value depends on a Context, so the component declares a required Context dependency
     * that the container must supply before the ShareState factory runs.
     */
    fun buildContextComponent(name: String, extractor: ValueExtractor<Context>): ComponentSpec<LibraryVersionInfo> {
        val builder: ComponentSpecBuilder<LibraryVersionInfo> = ComponentSpec.intoSetBuilder(LibraryVersionInfo::class.java)
        builder.add(ComponentDependency.required(Context::class.java))
        builder.factory(ShareState(name, extractor))
        return builder.build()
    }

    // Replaces drawables with bitmap-backed wrappers, descending into layer drawables.
    fun wrapDrawableAsBitmap(drawable: Drawable?, resources: Resources): Drawable? {
        // Null input comes back as null. An already wrapped drawable is returned unchanged, which
        // stops it from being wrapped twice.
        var result: Drawable? = drawable
        if (result != null) {
            if (result is WrappedBitmapDrawable) {
                return result
            }
            // A LayerDrawable is changed in place: each layer is converted recursively and put
            // back by its layer id, and the same LayerDrawable is returned.
            if (result is LayerDrawable) {
                val layerCount: Int = result.numberOfLayers
                var index: Int = 0
                while (index < layerCount) {
                    val layer: Drawable = result.getDrawable(index)
                    result.setDrawableByLayerId(result.getId(index), wrapDrawableAsBitmap(layer, resources))
                    ++index
                }
                return result
            }
            var bitmap: Bitmap?
            if (result is BitmapDrawable) {
                bitmap = result.bitmap
            } else {
                // Drawables without an intrinsic size report -1, so each side is raised to at
                // least 2 pixels; a ColorDrawable, for example, is drawn onto a 2x2 bitmap.
                val width: Int = Math.max(result.intrinsicWidth, 2)
                val height: Int = Math.max(result.intrinsicHeight, 2)
                try {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // setBounds also changes the source drawable's bounds. It is needed so that
                    // draw fills the whole bitmap.
                    result.setBounds(0, 0, canvas.width, canvas.height)
                    result.draw(canvas)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    bitmap = null
                }
            }
            if (bitmap != null) {
                result = WrappedBitmapDrawable(bitmap, resources)
            }
        }
        return result
    }

    fun buildFunctionPush(pushName: String): PushInfo? {
        // Content holds the candidate messages keyed by push id, and the JumpTo target is shared
        // by all of them.
        val functionPush: LazyJsonMap = ConfigLoader.config.getMap("Push").getMap("FunctionPush").getMap(pushName)
        val content: LazyJsonMap = functionPush.getMap("Content")
        val size: Int = content.keys.size
        if (size == 0) {
            return null
        }
        val jumpTo: String? = functionPush.getString("JumpTo")
        // Each entry is equally likely. With three entries, picked is 0, 1 or 2, and the loop
        // stops at that position in the map's iteration order.
        val picked: Int = Random().nextInt(size)
        var index: Int = 0
        for (entry in content.entries) {
            if (index == picked) {
                val key: String = entry.key.toString()
                val item: LazyJsonMap = content.getMap(key)
                // If the picked entry is empty, the method returns null rather than trying another
                // entry.
                if (item.isEmpty()) {
                    return null
                }
                val pushInfo = PushInfo()
                pushInfo.pushType = "PUSH_TYPE_FUNCTION"
                // The id is the entry key, so the same message keeps the same id each time it is
                // picked.
                pushInfo.pushId = key
                pushInfo.title = item.getString("Title")
                pushInfo.message = item.getString("Description")
                pushInfo.buttonText = item.getString("Button")
                pushInfo.jumpTo = jumpTo
                pushInfo.iconBgUrl = item.getString("SmallPicUrl")
                pushInfo.pushBgUrl = item.getString("PicUrl")
                return pushInfo
            }
            index++
        }
        return null
    }

    /**
     * Returns 1.0 when nothing is stored or configured.
     */
    fun getInitialCoinsMultiple(): Float {
        var homepageTest: Boolean = false
        // testAccessed is set, and the homepage test flag read, only when IssueBridge is enabled.
        if (IssueBridge.enabled) {
            AnalyticsState.testAccessed = true
            homepageTest = IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }

        var multiple: Float
        if (homepageTest) {
            // Under the homepage test the value comes wholly from PriceTest, and the stored and
            // remote values below are neither read nor written.
            multiple = PriceTest.fetchMultiplier(PriceMultiplierGetter.INITIAL_COINS_MULTIPLIER, PriceMultiplierSetter.INITIAL_COINS_MULTIPLIER)
        } else {
            multiple = 1.0F
            if (!TextUtils.isEmpty("PriceOpt")) {
                val store: MmkvStore? = PreferenceUtils.getStore("PriceOpt")
                if (store != null) {
                    // The value stored by an earlier remote read becomes the fallback, so it
                    // survives later calls made while IssueBridge is disabled.
                    multiple = store.prefs.getFloat("multiple_of_initial_coins", 1.0F)
                }
            }

            if (IssueBridge.enabled) {
                // The remote value wins, with the stored or default value as its default, and the
                // result is written back. If the stored value is 1.5 and getDouble falls back to
                // its default, 1.5 is returned and stored again.
                multiple = IssueConfig.getDouble("issue-84rt00nw9", "multiple_of_initial_coins", multiple.toDouble()).toFloat()
                if (!TextUtils.isEmpty("multiple_of_initial_coins") && !TextUtils.isEmpty("PriceOpt")) {
                    val store: MmkvStore? = PreferenceUtils.getStore("PriceOpt")
                    if (store != null) {
                        store.prefs.putFloat("multiple_of_initial_coins", multiple).apply()
                    }
                }
            }
        }
        return multiple
    }

    /**
     * JvmStatic exposes this as a static method to Java callers. It uses the same precedence as
     * the coin multiplier, under the multiple_of_reward key and without the homepage test branch.
     */
    @JvmStatic
    fun getRewardMultiplier(): Float {
        var stored: Float = 1.0F
        if (!TextUtils.isEmpty("PriceOpt")) {
            val store: MmkvStore? = PreferenceUtils.getStore("PriceOpt")
            if (store != null) {
                stored = store.prefs.getFloat("multiple_of_reward", 1.0F)
            }
        }

        var multiple: Float = stored
        if (IssueBridge.enabled) {
            multiple = IssueConfig.getDouble("issue-84rt00nw9", "multiple_of_reward", multiple.toDouble()).toFloat()
            if (!TextUtils.isEmpty("multiple_of_reward") && !TextUtils.isEmpty("PriceOpt")) {
                val store: MmkvStore? = PreferenceUtils.getStore("PriceOpt")
                if (store != null) {
                    store.prefs.putFloat("multiple_of_reward", multiple).apply()
                }
            }
        }

        return multiple
    }

    /**
     * Synchronized on the object, so concurrent first callers load the trie only once and later
     * calls return at once.
     */
    @Synchronized
    fun ensureBadWordsLoaded(context: Context) {
        try {
            if (!badWordsLoaded) {
                loadBadWords(context)
                badWordsLoaded = true
            }
        } catch (e: Exception) {
            // Any failure, such as a missing asset, is only printed; badWordsLoaded stays false
            // and the next call retries.
            e.printStackTrace()
        }
    }

    /**
     * Rects count as adjacent when any edge of one has the same coordinate as the opposite edge of
     * the other, and the other axis is not compared. So (0,0,10,10) and (10,50,20,60) count as
     * adjacent.
     */
    @JvmStatic
    fun isAdjacent(rect: Rect, other: Rect): Boolean {
        return if (rect.right == other.left
            || rect.top == other.bottom
            || rect.left == other.right
            || rect.bottom == other.top) true else false
    }

    /**
     * Delegates with the content key; containsPayloadKey decides how empty and nested lists count.
     */
    fun containsContentPayload(payloads: MutableList<*>): Boolean {
        return containsPayloadKey("PAYLOAD_CONTENT", payloads)
    }

    fun containsStatePayload(payloads: MutableList<*>): Boolean {
        return containsPayloadKey("PAYLOAD_STATE", payloads)
    }

    fun shouldShowPoseCoins(): Boolean {
        // The stored value is the default. With IssueBridge enabled the remote value wins and is
        // stored back.
        var show: Boolean = PreferenceUtils.getBoolean("PriceOpt", "show_pose_coins", false)
        if (IssueBridge.enabled) {
            show = IssueBridge.getBooleanFromIssue("issue-84rt00nw9", "show_pose_coins", show)
            PreferenceUtils.putBoolean("PriceOpt", "show_pose_coins", show)
        }

        return show
    }

    // An empty payload list, or any nested list that is empty or holds the key, counts as a match.
    fun containsPayloadKey(key: String, payloads: MutableList<*>): Boolean {
        if (payloads.isEmpty()) {
            return true
        }
        val nestedLists = ArrayList<Any?>()
        // Only items that are themselves lists are examined. A bare string never matches, so
        // ["PAYLOAD_STATE"] gives false while [["PAYLOAD_STATE"]] gives true.
        for (item in payloads) {
            if (item is MutableList<*>) {
                nestedLists.add(item)
            }
        }

        val iterator = nestedLists.iterator()
        var found: Any?
        while (true) {
            if (!iterator.hasNext()) {
                // found becomes null only when no nested list qualified, and that is what the
                // return tests.
                found = null
                break
            }
            found = iterator.next()
            val nested = found as MutableList<*>
            if (nested.isEmpty() || nested.contains(key)) {
                break
            }
        }

        return found != null
    }

    fun logFunctionEvent(event: String) {
        // The enable_function flag is read only once per process, on the first event. Every call,
        // the first included, then logs its event.
        if (!functionLogged) {
            functionLogged = true
            IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
        }

        IssueBridge.logValue("issue-84rt00244", event, null)
    }

    fun logEvent(event: String) {
        // PriceTest.getPriceMultiple is called before each price event is logged, and its result
        // is not used here.
        PriceTest.getPriceMultiple()
        IssueBridge.logValue("issue-84rt00nw9", event, null)
    }

    /**
     * Returns false for a non-Callable source so the caller subscribes the normal way. Otherwise
     * it fully handles the observer and returns true, calling onSubscribe before any terminal
     * event.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> tryCallCompletable(source: Any?, mapper: Mapper<in T, out CompletableProvider>, observer: CompletableListener): Boolean {
        val disposable = NoOpDisposable.INSTANCE
        if (source is Callable<*>) {
            val completable: CompletableProvider? = try {
                // A null value from call() counts as empty: it ends in onComplete and the mapper
                // is never called.
                val value = source.call()
                if (value != null) {
                    val mapped = mapper.apply(value as T)
                    // A null mapper result makes requireNonNull throw, and the catch below turns
                    // that into onError.
                    Checks.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                    mapped
                } else {
                    null
                }
            } catch (e: Throwable) {
                // throwIfFatal rethrows the errors RxJava treats as fatal, such as
                // VirtualMachineError; any other error goes to the observer.
                ErrorUtils.throwIfFatal(e)
                observer.onSubscribe(disposable)
                observer.onError(e)
                return true
            }

            if (completable == null) {
                observer.onSubscribe(disposable)
                observer.onComplete()
            } else {
                // Otherwise the observer goes straight to the mapped source, which then handles
                // onSubscribe and termination itself.
                completable.subscribe(observer)
            }
            return true
        }
        return false
    }

    /**
     * The same Callable shortcut for a mapper that returns a Maybe, delivering to an Observable
     * observer.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any, R : Any> tryCallMaybe(source: Any?, mapper: Mapper<in T, out MaybeProvider<out R>>, observer: StreamObserver<in R>): Boolean {
        if (source is Callable<*>) {
            val maybe: MaybeProvider<out R>? = try {
                val value = source.call()
                if (value != null) {
                    val mapped = mapper.apply(value as T)
                    Checks.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                    mapped
                } else {
                    null
                }
            } catch (e: Throwable) {
                ErrorUtils.throwIfFatal(e)
                // EmptyDisposable.error and complete both call onSubscribe with the no-op
                // disposable before sending the terminal signal.
                NoOpDisposable.error(e, observer)
                return true
            }

            if (maybe == null) {
                NoOpDisposable.complete(observer)
            } else {
                // The adapter turns a Maybe success into onNext followed by onComplete; an empty
                // Maybe gives only onComplete.
                val adapter = MaybeToObservable.create(observer)
                maybe.subscribe(adapter)
            }
            return true
        }
        return false
    }

    /**
     * The Single variant, where the adapter turns the Single's success into onNext followed by
     * onComplete.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any, R : Any> tryCallSingle(source: Any?, mapper: Mapper<in T, out SingleProvider<out R>>, observer: StreamObserver<in R>): Boolean {
        if (source is Callable<*>) {
            val single: SingleProvider<out R>? = try {
                val value = source.call()
                if (value != null) {
                    val mapped = mapper.apply(value as T)
                    Checks.requireNonNull(mapped, "The mapper returned a null SingleSource")
                    mapped
                } else {
                    null
                }
            } catch (e: Throwable) {
                ErrorUtils.throwIfFatal(e)
                NoOpDisposable.error(e, observer)
                return true
            }

            if (single == null) {
                NoOpDisposable.complete(observer)
            } else {
                val adapter = SingleToObservable.create(observer)
                single.subscribe(adapter)
            }
            return true
        }
        return false
    }

    // Builds a character trie of the bad words; each node marks word ends with "isEnd".
    @Suppress("UNCHECKED_CAST")
    fun loadBadWords(context: Context) {
        // Opening the asset throws IOException if the file is missing, and ensureBadWordsLoaded
        // catches it.
        val reader = InputStreamReader(context.resources.assets.open("sensitive_word/bad-words-list.txt"), "UTF-8")

        // A set drops duplicate lines before the trie is built.
        val words = HashSet<String>()
        try {
            val lineReader = BufferedReader(reader)
            while (true) {
                val line: String = lineReader.readLine() ?: break
                words.add(line)
            }
        } finally {
            // Closing in finally releases the asset even when reading fails.
            reader.close()
        }

        // An empty file leaves badWordTrie as it was. An empty line adds nothing, because its
        // inner loop never runs.
        if (words.size > 0) {
            val trie = HashMap<Any, Any>(words.size)
            badWordTrie = trie
            for (word in words) {
                var node: MutableMap<Any, Any> = trie
                for (index in 0 until word.length) {
                    val ch: Char = word[index]
                    val existing: Any? = node[ch]
                    val child: MutableMap<Any, Any>
                    if (existing != null) {
                        child = existing as MutableMap<Any, Any>
                    } else {
                        // Each new child node is seeded with isEnd "0", so every node carries the
                        // flag. Existing nodes are reused, so words with a shared prefix share
                        // nodes.
                        child = androidx.core.view.accessibility.OutlinedHelpers.singletonHashMap("isEnd", "0") as MutableMap<Any, Any>
                        node[ch] = child
                    }
                    node = child
                    // Only a word's last-character node is set to "1", and it is never reset.
                    // Inserting "ab" and "abc" in either order leaves both the 'b' and 'c' nodes
                    // at "1" while 'a' stays "0".
                    if (index == word.length - 1) {
                        node["isEnd"] = "1"
                    }
                }
            }
        }
    }
}
