/*
 * Static helpers for theme color lookup and blending, drawable loading and conversion, signed
 * request parameters, boxed class lookup and a rectangle–polygon overlap test, plus an abstract
 * base with optional button hooks. Signing runs in a fixed order: buildSignedParams serializes the
 * JSON, passes hashKey through remapKey, then hashes with hmacSha256Hex. loadThemedDrawable keeps
 * one piece of shared state, the appCompatAvailable flag, which stays off for all later calls once
 * AppCompat classes fail to load. intersectsOffsetPolygon translates its points and then relies on
 * intersectsPolygon.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.reflect.KClass

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

import org.json.JSONObject

import app.di.BaseApplication
import app.home.HomeUiAction
import app.clothes2.ClothesCallback
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import roundedimage.RoundedBitmapDrawable
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes

/**
 * Subclasses override only the hooks they need, since both open methods have empty default bodies;
 * the companion helpers need no instance.
 */
abstract class ThemeUtils {

    /**
     * The empty default lets subclasses with no floating button skip this override.
     */
    open fun onBindFab(fab: FloatingActionButton) {}

    open fun onUnbind() {}

    companion object {

        @JvmStatic
        fun bindClothesUnit(
            clothesUIUnitInfo: ClothesUIUnitInfo,
            clothesUIInfo: ClothesCategoryIndex,
            clothesAffectInfo: ClothesIndex,
            callback: ClothesCallback?
        ) {
            // The nullable callback is passed through unchanged inside a HomeUiAction together
            // with the fixed value 25.
            ClothesHelper.bind(
                clothesUIUnitInfo,
                clothesUIInfo,
                clothesAffectInfo,
                HomeUiAction(callback, 25)
            )
        }

        // Returns the HMAC-SHA256 of value under key as a lowercase hex string
        @JvmStatic
        fun hmacSha256Hex(value: String, key: String): String {
            // getInstance sits outside the try, so a missing algorithm propagates as
            // NoSuchAlgorithmException rather than being logged.
            val sha256_HMAC = Mac.getInstance("HmacSHA256")
            // This stays null if init or doFinal throws one of the caught exceptions, and the loop
            // below then throws NullPointerException instead of returning a partial string.
            var hash: ByteArray? = null
            try {
                val secret_key = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "HmacSHA256")
                sha256_HMAC.init(secret_key)
                hash = sha256_HMAC.doFinal(value.toByteArray(Charset.forName("UTF-8")))
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            val result = StringBuffer()
            for (b in hash ?: throw NullPointerException()) {
                // %02x applied to a Byte gives its unsigned value, so byte -1 becomes "ff" and
                // byte 10 becomes "0a"; a 32-byte digest therefore yields 64 characters.
                result.append(String.format("%02x", b))
            }
            return result.toString()
        }

        // Substitutes every character of a 32-character key through a fixed table
        @JvmStatic
        @Throws(RuntimeException::class)
        fun remapKey(string: String): String {
            // Any other length is rejected before the table is applied, so the output is always 32
            // characters long.
            if (string.length != 32) {
                throw RuntimeException("invalid string")
            }
            // Index 32 holds a terminating char 0 that String(out, 0, 32) leaves out. In the
            // table's else branch, input below space becomes char 0 and input above '~' becomes
            // char 204, so such characters are mapped rather than rejected.
            val out = CharArray(33)
            out[32] = 0.toChar()
            (0..31).forEach { i ->
                out[i] = when (string[i]) {
                    ' ' -> 'f'
                    '!' -> 'v'
                    '"' -> 'r'
                    '#' -> 'H'
                    '$' -> ';'
                    '%' -> 'W'
                    '&' -> 'V'
                    '\'' -> 'm'
                    '(' -> 'I'
                    ')' -> 'G'
                    '*' -> '+'
                    '+' -> 'F'
                    ',' -> '`'
                    '-' -> 'Z'
                    '.' -> 'z'
                    '/' -> 'k'
                    '0' -> 'E'
                    '1' -> 'n'
                    '2' -> '/'
                    '3' -> '9'
                    '4' -> '-'
                    '5' -> '2'
                    '6' -> '|'
                    '7' -> '%'
                    '8' -> '\\'
                    '9' -> 'S'
                    ':' -> '}'
                    ';' -> 'T'
                    '<' -> 't'
                    '=' -> 'y'
                    '>' -> 'd'
                    '?' -> 'l'
                    '@' -> ' '
                    'A' -> 'o'
                    'B' -> 'g'
                    'C' -> '['
                    'D' -> 'a'
                    'E' -> 's'
                    'F' -> 'Y'
                    'G' -> 'X'
                    'H' -> ')'
                    'I' -> 'u'
                    'J' -> '4'
                    'K' -> '>'
                    'L' -> 'U'
                    'M' -> '\''
                    'N' -> 'Q'
                    'O' -> '?'
                    'P' -> '#'
                    'Q' -> 'O'
                    'R' -> 'A'
                    'S' -> '{'
                    'T' -> ':'
                    'U' -> '3'
                    'V' -> '"'
                    'W' -> 'M'
                    'X' -> 'B'
                    'Y' -> 'i'
                    'Z' -> '='
                    '[' -> 'q'
                    '\\' -> 'P'
                    ']' -> 'h'
                    '^' -> '('
                    '_' -> '0'
                    '`' -> 'x'
                    'a' -> 'c'
                    'b' -> '7'
                    'c' -> 'j'
                    'd' -> '_'
                    'e' -> 'J'
                    'f' -> '6'
                    'g' -> '&'
                    'h' -> 'L'
                    'i' -> 'R'
                    'j' -> ','
                    'k' -> 'w'
                    'l' -> 'e'
                    'm' -> 'b'
                    'n' -> 'N'
                    'o' -> 'D'
                    'p' -> '<'
                    'q' -> '~'
                    'r' -> '.'
                    's' -> 'p'
                    't' -> '!'
                    'u' -> '*'
                    'v' -> ']'
                    'w' -> '^'
                    'x' -> '1'
                    'y' -> '@'
                    'z' -> '$'
                    '{' -> 'C'
                    '|' -> 'K'
                    '}' -> '8'
                    '~' -> '5'
                    // characters outside the printable range
                    else -> if (string[i] < ' ') 0.toChar() else 204.toChar()
                }
            }
            return String(out, 0, 32)
        }

        @JvmStatic
        fun buildSignedParams(json: JSONObject, sigKey: String, hashKey: String): Map<String, String> {
            // The JSON is serialized once so that the signed bytes and the "content" value are the
            // same string.
            val data = json.toString()
            // hashKey must be exactly 32 characters, or remapKey throws RuntimeException and no
            // map is built.
            val remappedSecret = remapKey(hashKey)
            val sig = hmacSha256Hex(data, remappedSecret)
            // The remapped secret is not part of the map; only sigKey, the content and the hex
            // signature are.
            return mapOf("sig_kv" to sigKey, "content" to data, "signature" to sig)
        }

        @JvmStatic
        fun toWrapperClass(kClass: KClass<*>): Class<*> {
            val clazz = kClass.java
            // Reference types, including boxed ones, are returned as they are.
            if (!clazz.isPrimitive) return clazz
            // Kotlin Int::class.java is the primitive "int", so it maps to java.lang.Integer; void
            // maps to java.lang.Void.
            return when (clazz.name) {
                "int" -> Int::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "void" -> Void::class.java
                else -> clazz
            }
        }

        @JvmStatic
        fun resolveThemeColor(context: Context, attrResId: Int, defaultColor: Int): Int {
            val typedValue = MaterialAttributes.resolve(context, attrResId)
            // A missing attribute gives null and falls back to defaultColor; a resolved
            // attribute's raw data is returned without checking its type.
            return typedValue?.data ?: defaultColor
        }

        /**
         * Volatile so that a false written after a NoClassDefFoundError on one thread is seen by
         * callers on other threads.
         */
        @JvmField
        @Volatile
        var appCompatAvailable = true

        /**
         * The view's class name only labels the exception MaterialColors throws when the attribute
         * cannot be resolved.
         */
        @JvmStatic
        fun resolveThemeColorForView(attrResId: Int, view: View): Int =
            MaterialColors.getColor(
                view.context,
                attrResId,
                view::class.java.canonicalName
            )

        /**
         * The existing alpha is scaled by pct/255 with integer division, for example alpha 200 and
         * pct 51 give 200 * 51 / 255 = 40, while the RGB channels are kept.
         */
        @JvmStatic
        fun withAlphaScale(color: Int, pct: Int): Int =
            ColorUtils.setAlphaComponent(color, Color.alpha(color) * pct / 255)

        /**
         * With fraction 0.5 and an opaque to color, to gets alpha 127.5 rounded to 128 and is
         * composited over from, giving a color roughly halfway between them.
         */
        @JvmStatic
        fun blendColorWithAlpha(fraction: Float, from: Int, to: Int): Int =
            ColorUtils.compositeColors(ColorUtils.setAlphaComponent(to, (Color.alpha(to) * fraction).roundToInt()), from)

        /**
         * Color 0, which is fully transparent black, is treated as dark without computing
         * luminance.
         */
        @JvmStatic
        fun isLightColor(color: Int) = if (color == 0) false else ColorUtils.calculateLuminance(color) > 0.5

        @JvmStatic
        fun toBitmapDrawable(drawable: Drawable?, res: Resources): Drawable? {
            // Null passes straight through so callers can chain this on an optional drawable.
            if (drawable == null) return drawable
            // RoundedBitmapDrawable is already the target type and is returned unchanged.
            when (drawable) {
                is RoundedBitmapDrawable -> return drawable
                is LayerDrawable -> {
                    val layerCount = drawable.numberOfLayers
                    (0 until layerCount).forEach { index ->
                        val nextDrawable = drawable.getDrawable(index)
                        // Each layer is converted recursively and replaced in place, so the same
                        // LayerDrawable instance comes back with converted children.
                        drawable.setDrawable(
                            index,
                            toBitmapDrawable(nextDrawable, res)
                        )
                    }
                    return drawable
                }
            }
            // A BitmapDrawable's existing bitmap is reused; any other drawable is drawn into a new
            // ARGB_8888 bitmap.
            val bitmap: Bitmap? = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                // Drawables with no intrinsic size report -1, so the size is clamped to at least 2
                // by 2 pixels.
                val w = max(drawable.intrinsicWidth, 2)
                val h = max(drawable.intrinsicHeight, 2)
                try {
                    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                } catch (e: IllegalArgumentException) {
                    // If bitmap creation fails, the result is null and the original drawable is
                    // returned unchanged.
                    e.printStackTrace()
                    null
                }
            }
            if (bitmap != null) return RoundedBitmapDrawable(bitmap, res)
            return drawable
        }

        @JvmStatic
        fun loadThemedDrawable(context: Context, resources: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                // Once the flag is false, AppCompat is skipped and the ResourcesCompat path below
                // is used directly.
                if (appCompatAvailable) {
                    // A non-null theme is applied by wrapping the resources context; otherwise
                    // that context's own theme is used.
                    val ownerContext = if (theme != null) {
                        ContextThemeWrapper(resources, theme)
                    } else resources
                    return AppCompatResources.getDrawable(ownerContext, resId)
                }
            } catch (e: NoClassDefFoundError) {
                // After this, every later call skips AppCompat through the shared flag.
                appCompatAvailable = false
            } catch (e: IllegalStateException) {
                // Only failures while loading from a different package fall back; a failure in the
                // app's own package is rethrown.
                if (context.packageName == resources.packageName) {
                    throw e
                }
                // This fallback returns at once and skips the theme-aware path below.
                return ContextCompat.getDrawable(resources, resId)
            } catch (e: Resources.NotFoundException) {
            }

            // A NotFoundException, or a disabled AppCompat, ends up here, using the given theme or
            // else the resources context's theme.
            val theme = theme ?: resources.theme
            return ResourcesCompat.getDrawable(resources.resources, resId, theme)
        }

        @JvmStatic
        fun checkNotNullEntry(value: Any?, key: String) {
            // The message names the key so a failing entry can be found, for example "null value
            // in entry: id=null".
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        // Separating axis test between the inset rectangle of the given size and a polygon
        @JvmStatic
        fun intersectsPolygon(width: Float, height: Float, other: ArrayList<PointF>): Boolean {
            // BaseApplication.instance must be set before this runs, or the !! throws; the
            // rectangle is inset on every side by this pixel size.
            val outerPadding = BaseApplication.instance!!.resources.getDimensionPixelSize(2131165420).toFloat()
            // For width 100, height 50 and padding 8, the corners are (8,8), (92,8), (92,42) and
            // (8,42).
            val tempVertices = arrayOf(
                PointF(outerPadding, outerPadding),
                PointF(width - outerPadding, outerPadding),
                PointF(width - outerPadding, height - outerPadding),
                PointF(outerPadding, height - outerPadding)
            )
            (0..1).forEach { selector ->
                val verticesToUse = if (selector == 0) tempVertices.asList() else other
                // The first pass tests the rectangle's edge normals and the second tests the
                // polygon's edge normals; the result is exact only for convex polygons.
                verticesToUse.forEachIndexed { i, _ ->
                    val nextPoint = verticesToUse[(i + 1) % verticesToUse.size]
                    // The axis (dy, -dx) is perpendicular to the edge, for example the edge (8,8)
                    // to (92,8) gives the axis (0, -84).
                    val separatingAxis = PointF(
                        (nextPoint.y - verticesToUse[i].y),
                        (verticesToUse[i].x - nextPoint.x)
                    )
                    // These hold the rectangle's projection interval on the current axis.
                    var otherMin = Float.POSITIVE_INFINITY
                    var otherMax = Float.NEGATIVE_INFINITY
                    (0 until tempVertices.size).forEach {
                        val dot = (separatingAxis.x * tempVertices[it].x + separatingAxis.y * tempVertices[it].y)
                        if (dot < otherMin) {
                            otherMin = dot
                        }
                        if (dot > otherMax) {
                            otherMax = dot
                        }
                    }
                    // These hold the polygon's projection interval; an empty polygon leaves them
                    // at +inf and -inf, which makes the first axis separating and the result
                    // false.
                    var otherMin2 = Float.POSITIVE_INFINITY
                    var otherMax2 = Float.NEGATIVE_INFINITY
                    val tempList2 = other
                    (tempList2.indices.toList()).forEach {
                        val dot = separatingAxis.x * tempList2[it].x + separatingAxis.y * tempList2[it].y
                        if (dot < otherMin2) {
                            otherMin2 = dot
                        }
                        if (dot > otherMax2) {
                            otherMax2 = dot
                        }
                    }
                    // The strict comparisons count intervals that only touch as overlapping, so
                    // shapes sharing an edge intersect.
                    if (!(otherMax < otherMin2 || otherMax2 < otherMin)) {
                        // If the projections overlap, the loop moves on to the next edge.
                        return@forEachIndexed
                    }
                    // This inline lambda returns from intersectsPolygon itself: one separating
                    // axis proves the shapes do not overlap.
                    return false
                }
            }
            // No separating axis was found among all edges of both shapes.
            return true
        }

        @JvmStatic
        fun intersectsOffsetPolygon(
            width: Float,
            height: Float,
            shapeVertexList: List<PointF>,
            offsetX: Float,
            offsetY: Float
        ): Boolean =
            intersectsPolygon(width, height, shapeVertexList.mapTo(ArrayList(shapeVertexList.size)) {
                // A new list of shifted copies is built, so the caller's points are not modified.
                PointF(it.x + offsetX, it.y + offsetY)
            })
    }
}
