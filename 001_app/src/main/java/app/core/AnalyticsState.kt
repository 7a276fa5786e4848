/*
 * Serves as a ComponentContainer that hands out services by class through getProvider and
 * setOfProvider, while its companion holds process-wide flags and static helpers. One group of
 * helpers reads test values from a content provider: getDoubleFromIssue builds the request,
 * callProvider sends it with retries, and errorFromBundle turns the reply into an error or none.
 * Other helpers treat a single coroutine context element as a whole context, map diy colors and
 * font names to Android values, and stack rendered avatar parts into one FrameLayout. The flags
 * are plain mutable statics shared by all callers, and several can be reached under more than one
 * name through delegated properties. application has to be set before any provider call.
 */
package app.core

import mobi.elmerio.selvolix.R
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.avatar.render.AvatarRenderer
import app.avatar.render.PlacedBitmap
import app.avatar3.AvatarUnitState
import app.avatar3.ImageOptions
import app.coin.ui.CoinPresenter
import com.google.firebase.components.ComponentContainer
import app.diy.model.Color2
import app.diy.model.Font
import app.issue.IssueBridge
import app.sticker.ui.StickerPageController
import coroutine.context.ContextFolder
import coroutine.context.EmptyContext
import kotlin.coroutines.CoroutineContext
import app.clothes.ClothesListResult

abstract class AnalyticsState : ComponentContainer {
    /**
     * Returns null when getProvider finds no provider for the class; otherwise it returns the
     * provider's get() result, whose cast to T is unchecked because T is erased at run time.
     */
    override fun <T> get(serviceClass: Class<T>): T? {
        return (getProvider(serviceClass) ?: return null).let { it.get() as? T }
    }

    /**
     * Unlike get, this expects setOfProvider to supply a provider for every class, and it casts
     * the result to a set without checking element types.
     */
    override fun <T> setOf(serviceClass: Class<T>): Set<T?> {
        return ((setOfProvider(serviceClass).get()) as Set<T?>)
    }

    companion object {

        @JvmField
        var ready = false

        @JvmField
        var label : String? = null

        @JvmField
        var debugMode: Boolean = false

        /** Set once the test group of issue-84rt004m5 (outfit recommendation) has been read. */
        @JvmField
        var analyticsInitialized = false

        /** Set when the homepage test flag (issue-84rszyrhu) is read for pricing; the same flag as AbTestFlags.accessed. */
        var testAccessed by app.avatar.util.AbTestFlags::accessed

        /** analyticsInitialized under the name the issue handler uses. */
        var testGroupChecked by ::analyticsInitialized

        /** Set once the item_name property of issue-84rt037tv (custom goods) has been read. */
        @JvmField
        var itemPropertySet = false

        /**
         * Must be assigned before callProvider runs, because it is dereferenced with !! there and
         * its class loader is given to every returned bundle.
         */
        @kotlin.jvm.JvmStatic
        var application: Application? = null

        /**
         * Folds a context that holds only this element, so the operation runs exactly once, on
         * initial and the element.
         */
        @kotlin.jvm.JvmStatic
        fun <R> fold(
            left: CoroutineContext.Element,
            initial: R,
            operation: (R, CoroutineContext.Element) -> R
        ): R {
            return operation(initial, left)
        }

        @kotlin.jvm.JvmStatic
        fun callProvider(bundle: Bundle?, s: String): Bundle? {
            var resultBundle: Bundle? = null
            val uri: Uri = TestSolutionUtils.getAuthorityUri()
            for (i in 0..2) {
                try {
                    resultBundle = application!!.contentResolver.call(uri, s, null, bundle)
                } catch (e: SecurityException) {
                } catch (e: IllegalArgumentException) {
                    return null
                }

                if (resultBundle != null) {
                    break
                }

                // Pauses between attempts; an interrupt is printed and the loop goes on.
                try {
                    Thread.sleep(3L)
                } catch (e2: InterruptedException) {
                    e2.printStackTrace()
                }

            }
            if (resultBundle != null) {
                // Bundles that come back from the provider unparcel with the app's class loader,
                // so app-defined parcelable values in them can be read.
                resultBundle.classLoader = application!!.classLoader
            }

            return resultBundle
        }

        /**
         * Matches this single element by key, returning the element itself when the keys are equal
         * and null otherwise.
         */
        @kotlin.jvm.JvmStatic
        fun <E : CoroutineContext.Element> getElement(
            left: CoroutineContext.Element,
            key: CoroutineContext.Key<E>
        ): E? {
            @Suppress("UNCHECKED_CAST")
            return if (left.key != key) null else left as E
        }

        /**
         * Removing the element's own key leaves an empty context; any other key leaves the element
         * as it is.
         */
        @kotlin.jvm.JvmStatic
        fun minusKey(left: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (left.key != key) left else EmptyContext
        }

        @kotlin.jvm.JvmStatic
        fun plus(left: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // Folds context into this element, starting from this element as the initial value.
            return if (context === EmptyContext) left else
                context.fold<Any?>(
                    left,
                    ContextFolder.contextFolder
                ) as CoroutineContext
        }

        /**
         * Scrambles the bits of i by multiplying, rotating left 15 bits and multiplying again, all
         * in wrapping 32-bit arithmetic, so overflow is expected. Zero maps to zero.
         */
        @kotlin.jvm.JvmStatic
        fun mixHash(i : Int) : Int {
            return java.lang.Integer.rotateLeft(i * -862048943, 15) * 461845907
        }

        /**
         * Color.parseColor throws IllegalArgumentException for strings it does not recognise, such
         * as "#12", and those fall back to opaque black.
         */
        @kotlin.jvm.JvmStatic
        fun parseColorOrDefault(color2: Color2): Int {
            return try {
                Color.parseColor(color2.color)
            } catch (e: IllegalArgumentException) {
                Color.BLACK
            }
        }

        /**
         * Maps a font name to its bundled font resource. Matching is exact and case-sensitive, so
         * any other name, such as "Atma", gets montserrat.
         */
        @kotlin.jvm.JvmStatic
        fun fontResourceId(font: Font): Int {
            return when (font.name) {
                "atma" -> R.font.atma
                "baloo_bhaijaan" -> R.font.baloo_bhaijaan
                "berkshire_swash" -> R.font.berkshire_swash
                "bevan" -> R.font.bevan
                "blowbrush" -> R.font.blowbrush
                "boogaloo" -> R.font.boogaloo
                "fredericka" -> R.font.fredericka
                "gochi_hand" -> R.font.gochi_hand
                "horta" -> R.font.horta
                "josefin_slab" -> R.font.josefin_slab
                "monoton" -> R.font.monoton
                "montserrat" -> R.font.montserrat
                "orbitron" -> R.font.orbitron
                "play_ball" -> R.font.play_ball
                "rhodium_libre" -> R.font.rhodium_libre
                "sacramento" -> R.font.sacramento
                "sniglet" -> R.font.sniglet
                "teko" -> R.font.teko
                else -> R.font.montserrat
            }
        }

        @JvmStatic
        fun getDoubleFromIssue(issueId : String, issueInputKey : String, defaultValue : Double) : Double {
            val bundle = Bundle()
            bundle.putString("id_issue",issueId)
            bundle.putString("issue_input_key",issueInputKey)
            val returnBundle = callProvider(bundle,"get_double_from_issue")
            errorFromBundle(returnBundle)?.let {
                it.toString()
                return defaultValue
            }
            return (returnBundle?.let { AppHelper.getDoubleOrNull(it,"return_value") } ?: defaultValue)
        }

        @JvmStatic
        fun errorFromBundle(returnBundle: Bundle?): ErrorInfo? {
            if (returnBundle == null) {
                return ErrorInfo(6, "returnBundle is null")
            }
            val errorCode: Int?
            errorCode = if (returnBundle.containsKey("error_code")) {
                returnBundle.get("error_code") as? Int
            } else {
                return null
            }
            if (errorCode != null) {
                return ErrorInfo(
                    errorCode,
                    returnBundle.getString("error_message") ?: ""
                )
            }
            return null
        }

        @JvmStatic
        fun createLayerView(
            context: Context,
            coinBridge: CoinPresenter,
            options: ImageOptions
        ): FrameLayout? {
            val list = coinBridge.host as List<AvatarUnitState?>?
            val width = options.width
            val height = options.height
            if (list == null
                || list.isEmpty()
                || width == 0
                || height == 0
            ) {
                return null
            }
            val frameLayout = FrameLayout(context)
            frameLayout.id = R.id.img_layer
            frameLayout.layoutParams = ViewGroup.LayoutParams(width, height)
            for (avatarUnitState in list) {
                // A fresh controller per unit carries the unit, the list result and the coin view
                // into AvatarRenderer.renderPart.
                val funolBridge = StickerPageController(21, false)
                funolBridge.owner = avatarUnitState
                funolBridge.binding = coinBridge.binding as ClothesListResult
                funolBridge.extra = coinBridge.coinView
                val scale = options.scale
                val placedBitmap: PlacedBitmap? = if (avatarUnitState == null) {
                    null
                } else {
                    val renderPart =
                        AvatarRenderer.renderPart(funolBridge, options, scale)
                    val unitType = avatarUnitState.unitType
                    // A unit that renders nothing still gets a view, holding no bitmap, at offset
                    // 0,0.
                    if (renderPart == null) {
                        PlacedBitmap(
                            unitType,
                            null as Bitmap?,
                            0.0f,
                            0.0f
                        )
                    } else {
                        // The offset is measured from the frame's centre: unitWidth 100, scale 2
                        // and width 300 give 200 - 150 = 50 px to the right.
                        PlacedBitmap(
                            unitType,
                            renderPart,
                            avatarUnitState.unitWidth * scale - (width.toFloat() / 2.0f),
                            avatarUnitState.unitHeight * scale - (height.toFloat() / 2.0f)
                        )
                    }
                }
                if (placedBitmap == null) continue
                val imageView = ImageView(context)
                imageView.tag = placedBitmap.unitType
                // -1 is MATCH_PARENT, so with CENTER scaling the bitmap starts unscaled and
                // centred in the frame, and the translations shift it from there.
                imageView.layoutParams =
                    FrameLayout.LayoutParams(-1, -1)
                imageView.scaleType = ImageView.ScaleType.CENTER
                imageView.translationX = placedBitmap.x
                imageView.translationY = placedBitmap.y
                imageView.setImageBitmap(placedBitmap.bitmap)
                frameLayout.addView(imageView)
            }
            return frameLayout
        }

        /**
         * Set once the "issue-84rt037tv" item_name has been read this process; callers name this
         * one flag three ways.
         */
        var itemNameLoaded: Boolean get() = itemPropertySet; set(value) { itemPropertySet = value }
        @JvmStatic
        fun isInitialized(): Boolean = itemPropertySet
        @JvmStatic
        fun setInitialized(value: Boolean) { itemPropertySet = value }

        /** Set once an "issue-84rt004m5" value has been read. */
        @JvmField
        var issueConfigRead: Boolean = false

        @JvmStatic
        fun getDouble(issueId: String, issueInputKey: String, defaultValue: Double): Double =
            getDoubleFromIssue(issueId, issueInputKey, defaultValue)

        /**
         * Becomes true after the first logEvent made while IssueBridge is enabled, and nothing
         * here resets it.
         */
        @JvmField
        var activeLogFlag : Boolean = false
        @JvmStatic
        fun logEvent(event : String){
            if (!activeLogFlag && IssueBridge.enabled){
                activeLogFlag = true
                IssueBridge.getStringFromIssue(
                    "issue-84rt004m5",
                    "testgroup",
                    "defaultGroup"
                )
            }
            IssueBridge.logValue("issue-84rt004m5", event, null)
        }

    }
}
