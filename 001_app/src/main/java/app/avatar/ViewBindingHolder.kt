/*
 * Holds a kind number and two untyped values, first and second, and casts them as each role needs.
 * The roles are a view binding for the watermark price layout, an RxJava flatMap mapper with a
 * combiner, and a confirm listener for delete dialogs. Other forms hold a view model lazy, a
 * database adapter or a JSON option table. The kind set by each constructor picks the onConfirm
 * branch, and the companion builds the binding, decodes animated WebP images and prepares quoted
 * option names.
 */
package app.avatar

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import selvolix.select.ActivityStoreLambda
import io.reactivex.internal.functions.ObjectHelper as Preconditions2
import confirm.ConfirmListener
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import androidx.fragment.app.DialogFragment as ConfirmDialog
import app.core.DialogHelper
import app.avatareditor.AvatarEditorHelper
import java.io.IOException
import json.JsonEscapes
import com.bumptech.glide.load.Options as ResizeOptions
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment
import mobi.elmerio.selvolix.coin.db.PurchaseDb
import okio.Buffer
import okio.ByteString
import okio.Options
import io.reactivex.internal.operators.observable.ObservableMap
import photoeditor.filter.ActivityStoreProvider
import photoeditor.filter.FilterEditViewModel
import photoeditor.filter.ViewModelFactoryProvider
import app.avatar.RxFunction as AdsConfig
import app.avatar.RxCombiner as Mapper2
import com.bumptech.glide.load.resource.drawable.AnimatedDrawableAccess
import app.avatar.RxSource as DailySignInCallback

class ViewBindingHolder : ViewBinding, ConfirmListener, AdsConfig {
    /**
     * Set by each constructor: 0 for the database form, 1 for the maps, 4 for the binding, 7 for
     * the filter view model and 8 for options. onConfirm tests only for 5.
     */
    @JvmField
    val kind: Int

    /**
     * Final, and typed by the constructor, for example the root layout with the price text view in
     * the binding form.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, second: Any?, first: Any?) {
        // The argument order here is kind, second, first, unlike the other full constructor.
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Only the binding form holds a View in first, and other forms throw ClassCastException here.
     */
    override fun getRoot(): View = first as View

    /**
     * The flatMap-with-combiner step: second maps an outer value to an inner source, and each
     * inner value is then combined with the outer value by the combiner held in first.
     */
    override fun apply(value: Any): Any? {
        val source = (second as AdsConfig).apply(value)
        // A null inner source throws NullPointerException with this message before anything is
        // subscribed.
        Preconditions2.requireNonNull(source, "The mapper returned a null ObservableSource")
        return ObservableWrapper(source as DailySignInCallback, AvatarHelper(first as Mapper2, value), 3)
    }

    override fun onConfirm() {
        // Kind 5 confirms a banner delete, and any other kind treats first as the avatar editor
        // helper. In both branches the dialog held in second is dismissed after the action.
        when (kind) {
            5 -> {
                (first as AvatarBannerFragment).handleConfirm()
                DialogHelper.dismiss(second as ConfirmDialog)
            }
            else -> {
                (first as AvatarEditorHelper).handleConfirm()
                DialogHelper.dismiss(second as ConfirmDialog)
            }
        }
    }

    constructor(first: Any?, unused: Boolean, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor() {
        // Kind 1 holds two empty maps.
        kind = 1
        first = HashMap<Any?, Any?>()
        second = HashMap<Any?, Any?>()
    }

    constructor(activity: AppCompatActivity) {
        // Kind 7 holds the activity and a lazy FilterEditViewModel, built from the activity's
        // store, factory and extras on first read.
        kind = 7
        first = activity
        val factoryProducer = ViewModelFactoryProvider(activity)
        second = ViewModelLazy(
            FilterEditViewModel::class,
            ActivityStoreLambda(activity, 29),
            factoryProducer,
            ActivityStoreProvider(activity, 0)
        )
    }

    constructor(db: PurchaseDb?) {
        // Kind 0 holds the database and its insert adapter, here with adapter kind 1 instead of
        // the 0 used by AvatarHelper.
        kind = 0
        first = db
        second = DbInsertAdapter(db, 1)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ViewBindingHolder {
            // Looks the three children up in order and keeps id on the last one tried, so the
            // error names the first missing view. With image present and image_bg missing, the
            // message names image_bg.
            var id = R.id.image
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.image_bg
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                    id = R.id.remove_watermark_price
                    val priceView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (priceView != null) {
                        // The root must be a ConstraintLayout, and kind 4 marks the binding form.
                        return ViewBindingHolder(view as ConstraintLayout, false, priceView, 4)
                    }
                }
            }
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedWebpDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: ResizeOptions?
        ): AnimatedDrawable {
            // The header listener sizes the decode to width and height, applying the options.
            val d = ImageDecoder.decodeDrawable(source, DecodeListener(width, height, options))
            // A source that decodes to a still drawable, such as a single-frame image, fails with
            // IOException here.
            if (d !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated webp, failing: $d")
            }
            return AnimatedDrawable(d, 2)
        }

        @JvmStatic
        fun createJsonOptions(vararg options: String): ViewBindingHolder {
            try {
                // Each option becomes its JSON-quoted, escaped text without the opening quote, and
                // these are kept as a ByteString table for okio's Options.
                val strings = arrayOfNulls<ByteString>(options.size)
                val buffer = Buffer()
                for (i in options.indices) {
                    // Quote the option to make a JSON-compatible string.
                    val s: String = options[i]
                    val replacements: Array<String?> = JsonEscapes.replacementChars
                    buffer.writeByte('"'.code)
                    val length: Int = s.length
                    var i1 = 0
                    for (i2 in 0 until length) {
                        val c = s[i2]
                        val escaped: String
                        if (c < '\u0080') {
                            // This character does not need to be escaped.
                            escaped = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            escaped = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            escaped = "\\u2029"
                        }
                        // Write any unescaped characters before this one.
                        if (i1 < i2) {
                            // Runs of unchanged characters are written in one call rather than one
                            // character at a time.
                            buffer.writeUtf8(s, i1, i2)
                        }
                        // Write the escaped character.
                        buffer.writeUtf8(escaped)
                        i1 = i2 + 1
                    }
                    // Write any remaining characters.
                    if (i1 < length) {
                        buffer.writeUtf8(s, i1, length)
                    }

                    buffer.writeByte('"'.code)
                    // For the option id the buffer holds "id", and the stored string is id
                    // followed by the closing quote.
                    buffer.readByte() // Strip the leading quote.

                    // readByteString drains the buffer, so the next option starts from an empty
                    // buffer.
                    strings[i] = buffer.readByteString()
                }

                // first keeps a copy of the names and second the Options built from the escaped
                // strings, in the same order.
                return ViewBindingHolder(options.clone(), false, Options.of(*(strings as Array<ByteString>)), 8)
            } catch (e: IOException) {
                // An IOException from the buffer writes is rethrown as an AssertionError.
                throw AssertionError(e)
            }
        }
    }
}

/**
 * RxJava's mapper, source and combiner over untyped values: the holder's flatMap-with-combiner
 * branch (apply) and AvatarHelper's combining inner mapper.
 */
typealias RxFunction = io.reactivex.functions.Function<Any?, Any?>
typealias RxSource = io.reactivex.ObservableSource<Any?>
typealias RxCombiner = io.reactivex.functions.BiFunction<Any?, Any?, Any?>

/** The mapped source: each value of source passed through mapper (RxJava's ObservableMap). */
@Suppress("UNUSED_PARAMETER")
private fun ObservableWrapper(source: DailySignInCallback, mapper: AdsConfig, kind: Int): DailySignInCallback =
    ObservableMap(source, mapper)

/** The animated WebP decode's Glide resource (AnimatedWebpDecoder's wrapper of the drawable). */
typealias AnimatedDrawable = com.bumptech.glide.load.engine.Resource<android.graphics.drawable.Drawable>

@Suppress("UNUSED_PARAMETER")
private fun AnimatedDrawable(drawable: AnimatedImageDrawable, kind: Int): AnimatedDrawable = AnimatedDrawableAccess.resource(drawable)

/** Glide's header listener sizing the decode; without options Glide's defaults apply. */
private fun DecodeListener(width: Int, height: Int, options: ResizeOptions?) =
    DefaultOnHeaderDecodedListener(width, height, options ?: ResizeOptions())

/** The banner's delete dialog was confirmed: the avatar its list asked to delete goes. */
private fun AvatarBannerFragment.handleConfirm() {
    // Returns without deleting when no delete request is pending or the request holds no avatar.
    val info = avatarViewModel.deleteSource.value?.value ?: return
    avatarViewModel.deleteAvatar(info)
}

/** Closes the confirm dialog. */
private fun DialogHelper.dismiss(dialog: ConfirmDialog?) {
    dialog?.dismiss()
}

/** The filter view model's lazy, with the activity's store and extras suppliers typed as the lazy needs. */
@Suppress("UNCHECKED_CAST")
private fun <VM : androidx.lifecycle.ViewModel> ViewModelLazy(
    cls: kotlin.reflect.KClass<VM>, store: Function0<Any?>,
    factory: () -> androidx.lifecycle.ViewModelProvider.Factory, extras: Function0<Any>
) = androidx.lifecycle.ViewModelLazy(cls, { store() as androidx.lifecycle.ViewModelStore }, factory,
    { extras() as androidx.lifecycle.viewmodel.CreationExtras })
