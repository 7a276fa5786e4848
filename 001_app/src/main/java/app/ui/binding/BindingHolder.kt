/*
 * Bundles many small callbacks in one class. The int kind picks the branch a shared method runs,
 * and target holds the one object that kind works on, such as an InputStream, a ContentResolver,
 * SharedPreferences, a view model, a button or an ad load task. Each constructor fixes kind and
 * target, and each method casts target to the type it expects, so calling a method that does not
 * match the instance fails with ClassCastException. The stream readers read big-endian bytes from
 * target, the list callbacks update LiveData-held selections, and bind() checks a layout's
 * required children before wrapping its root as kind 19.
 */
package app.ui.binding

import callbacks.ItemCallback
import loaders.FetcherFactory
import loaders.UriModelLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.MultiLoaderFactory
import loaders.ResourceModelLoader
import imageheader.EndOfStreamException
import imageheader.ByteReader
import shape.ShapeProvider
import app.decoration3.BackgroundViewModel as DecorationViewModel
import avatar.ItemKeys
import avatar.ItemsFragment
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.internal.ObjectConstructor
import com.google.android.material.floatingactionbutton.extendedPaddingStart
import com.google.android.material.floatingactionbutton.extendedPaddingEnd
import com.google.android.material.floatingactionbutton.collapsedPadding
import com.microsoft.appcenter.crashes.m
import com.microsoft.appcenter.crashes.Crashes
import app.ui.recyclerfx.ClothesStyleListener
import widgets.SizeProvider
import resources.FontApplier
import ads.AdLoadListener
import ads.AdPlacement as AdConfig
import observers.ItemObserver
import actions.Action
import decoration.style.DecorationStyleUIData as ItemUiData
import reporting.CrashReporter
import textstyle.TextStyleHolder
import adload.AdLoadTask
import adcache.AdCache
import utils.HexTable
import logging.Tags
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

class BindingHolder : BindingSource, ItemCallback, LoaderFactory, FetcherFactory, SizeProvider, FontApplier, ByteReader, AdLoadListener,
    OnUserEarnedRewardListener, ItemObserver, Action, ShapeProvider, ViewBinding, ClothesStyleListener, ObjectConstructor<Any> {

    /**
     * Selects the branch in onItemClick, buildLoader, onAdLoaded, onUserEarnedReward and
     * onItemShown; the other methods ignore it.
     */
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.target = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 20 starts with no target, kind 13 gets an empty ArrayDeque used as the parser pool
        // that recycleParser() fills, and every other kind gets a ConcurrentHashMap.
        this.target = when (kind) {
            20 -> null
            13 -> {
                val chars = HexTable.CHARS
                ArrayDeque<Any>(0)
            }
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    constructor(tag: String) {
        this.kind = 6
        this.target = Tags.combine("UnityScar", tag)
    }

    constructor(context: Context) {
        this.kind = 24
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        this.target = sharedPreferences
        val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // The no-backup directory is not restored from backups. So a missing marker file together
        // with non-empty preferences means the preferences came back from a restore, and they are
        // wiped. The marker is created first, so later constructions skip this check while the
        // file exists.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    // Locks the same monitor as the @Synchronized clearPreferences().
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged at debug level; the preferences
                // are kept and the check repeats on the next construction.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d(
                        "FirebaseMessaging",
                        "Error creating file in no backup dir: ${e.message}"
                    )
                }
            }
        }
    }

    /** Kind 19 binds a layout: its root view is the target. */
    override fun getRoot(): View = target as View

    override fun getButtonExtraHeight(): Int {
        return (target as ExtendedFloatingActionButton).extendedPaddingEnd
    }

    /**
     * Big-endian: bytes 0x01 then 0x02 give (1 shl 8) or 2 = 258. The left readShort() runs first,
     * so the call order matters.
     */
    override fun readUnsignedShort(): Int {
        return (this.readShort().toInt() shl 8) or this.readShort().toInt()
    }

    /**
     * Returns a single byte as 0..255, not a two-byte value; end of stream throws
     * EndOfStreamException instead of returning -1.
     */
    override fun readShort(): Short {
        val b = (target as InputStream).read()
        if (b == -1) {
            throw EndOfStreamException()
        }
        return b.toShort()
    }

    /**
     * Reads until length bytes arrive or the stream ends, so a short stream returns a partial
     * count: length 10 with 4 bytes left returns 4. Only an end of stream with nothing read
     * throws, and length 0 returns 0 without reading.
     */
    override fun readFully(length: Int, buffer: ByteArray): Int {
        var offset = 0
        var bytesRead = 0
        while (offset < length) {
            bytesRead = (target as InputStream).read(buffer, offset, length - offset)
            if (bytesRead == -1) {
                break
            }
            offset += bytesRead
        }
        if (offset == 0 && bytesRead == -1) {
            throw EndOfStreamException()
        }
        return offset
    }

    override fun onItemClick(value: Any?) {
        when (kind) {
            21 -> {
                value as ItemUiData
                (target as DecorationViewModel).onItemSelected(value)
            }
            else -> {
                value as ItemUiData
                // Toggles the clicked style's key in the cart's selected set, which is edited in
                // place; a null set leaves everything unchanged.
                val k = (target as ItemsFragment).getViewModel().selectedKeys
                val set = k.d() as MutableSet<String?>? ?: return
                val item = value.item
                val s = ItemKeys.keyOf(item)
                if (!set.contains(s)) {
                    set.add(s)
                } else if (item.type == "selvolixBackground") {
                    set.clear()
                } else {
                    set.remove(s)
                }
                // The set is written back because it was mutated in place, and LiveData only
                // notifies observers through a set call.
                k.l(set)
            }
        }
    }

    override fun trackCrashes() {
        ((target as CrashReporter).crashes as Crashes).m.javaClass
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getWidth(): Int {
        val c = target as ExtendedFloatingActionButton
        // The expanded width is the measured width minus both collapsed paddings plus both
        // extended paddings, e.g. 200 - 2 * 16 + 20 + 20 = 208.
        return c.measuredWidth - c.collapsedPadding * 2 + c.extendedPaddingStart + c.extendedPaddingEnd
    }

    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    @Synchronized
    fun recycleParser(parser: GifHeaderParser) {
        // The parser is cleared before pooling so its header state does not carry over to the next
        // user; the method is synchronized because the shared ArrayDeque is not thread-safe.
        parser.clear()
        (target as ArrayDeque<GifHeaderParser>).offer(parser)
    }

    override fun buildLoader(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            // Kind 3 maps resources through a Uri loader that yields ParcelFileDescriptor. Other
            // kinds pass this holder as the factory, and its buildDataFetcher() reads through the
            // ContentResolver target.
            3 -> {
                val uriLoader = factory.build(Uri::class.java, ParcelFileDescriptor::class.java)
                ResourceModelLoader(target as Resources, uriLoader)
            }
            else -> UriModelLoader(this)
        }
    }

    override fun applyTypeface(typeface: Typeface) {
        val c = target as TextStyleHolder
        // Refreshes state only when the holder reports that the typeface actually changed.
        if (c.updateTypeface(typeface)) {
            c.refreshState(false)
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            // The two branches differ only in the ad type cast; in both, the loaded ad is stored
            // under its placement id.
            10 -> {
                val task = target as AdLoadTask
                (task.cache as AdCache).ads.put((task.config as AdConfig).id, task.ad as rewarded.LoadedAd?)
            }
            else -> {
                val task = target as AdLoadTask
                (task.cache as AdCache).ads.put((task.config as AdConfig).id, task.ad as rewardednext.LoadedAd?)
            }
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // The RewardItem is ignored and only the handler's listener is told: kind 11 uses the
        // rewarded handler, any other kind the rewardednext one.
        when (kind) {
            11 -> (target as rewarded.RewardHandler).listener.onUserEarnedReward()
            else -> (target as rewardednext.RewardHandler).listener.onUserEarnedReward()
        }
    }

    override fun construct(): Any {
        // Needs a no-arg constructor. An exception thrown inside that constructor is rethrown with
        // its own cause rather than the reflection wrapper, and an access failure becomes an
        // AssertionError.
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun buildDataFetcher(uri: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    override fun skip(count: Long): Long {
        // A negative count skips nothing.
        if (count < 0L) return 0L
        var remaining = count
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
            } else {
                // No progress from skip(): consume a single byte instead
                if (stream.read() == -1) {
                    break
                }
                remaining--
            }
        }
        // Returns the bytes actually skipped: a count of 10 with 3 bytes left in the stream
        // returns 3.
        return count - remaining
    }

    override fun getButtonExtraWidth(): Int {
        return (target as ExtendedFloatingActionButton).extendedPaddingStart
    }

    override fun onItemShown(value: Any?) {
        when (kind) {
            21 -> {
                val type = (value as ItemUiData).item.type
                val viewModel = target as DecorationViewModel
                val flag = viewModel.flagFor(type)
                val current = flag.d()
                // The shown flag is set only when it is not already true, so observers are not
                // notified again for the same type.
                if (current != true) {
                    flag.l(true)
                }
            }
            else -> value as ItemUiData
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): BindingHolder {
            // The required children are checked in order, and id tracks the one being checked, so
            // the name of the first missing child goes into the NullPointerException.
            var id = 2131362776
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362776) != null) {
                id = 2131362903
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362903) != null) {
                    id = 2131363933
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363933) != null) {
                        // All three children are present, so the root becomes the kind-19 target
                        // that getRoot() returns.
                        return BindingHolder(view as ConstraintLayout, 19)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}

// An ad load request's placement and ad under the names the rewarded load listener uses.
private val adload.AdLoadTask.config get() = placement
private val adload.AdLoadTask.ad get() = result
private val app.rewardedads.ScarRewardedAdHolder.listener get() = handler
// The decoration page's style list (kind 21): a click selects the style's content; a type's
// "shown" flag; a style's content and decoration type.
private fun DecorationViewModel.onItemSelected(style: ItemUiData) = onContentClick(style)
/**
 * Returns the per-type flag that onItemShown reads with d() and sets with l().
 */
private fun DecorationViewModel.flagFor(type: String) = decorationViewed(type)
private val ItemUiData.item get() = decorationStyleContent
private val decoration.style.DecorationStyleContent.type get() = decorationType
// LiveData's getValue and setValue under their shrunk names.
private fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value
/**
 * MutableLiveData.setValue must be called on the main thread.
 */
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }
// The decoration cart (the other kind): the dialog's view model and its selected layer ids.
private fun ItemsFragment.getViewModel(): app.cart.CartViewModel =
    androidx.lifecycle.ViewModelProvider(this)[app.cart.CartViewModel::class.java]
/**
 * The cast checks only that the LiveData is mutable; its content is cast later, in onItemClick.
 */
@Suppress("UNCHECKED_CAST")
private val app.cart.CartViewModel.selectedKeys get() = headerLiveData as androidx.lifecycle.MutableLiveData<Any?>
