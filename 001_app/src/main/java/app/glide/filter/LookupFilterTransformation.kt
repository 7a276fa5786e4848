/*
 * Applies a colour lookup filter, loaded from a PNG in the app's assets, to a bitmap as a Glide
 * transformation. transform copies the input and builds a LookupFilter for the asset path at
 * intensity 1f. It hands the copy and the filter to the GL thread manager as an AddTextRunnable,
 * then returns the bitmap that runnable wrote into a one-slot array. The cache key string drives
 * equality, hashing and the disk cache key together.
 */
package app.glide.filter

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import android.graphics.Bitmap
import android.graphics.RectF

import java.security.MessageDigest

import app.addtext.AddTextRunnable
import app.gltexture.GlThreadManager
import app.gltexture.RectHolder
import app.gpu.filter.LookupFilter
import com.bumptech.glide.load.Key

class LookupFilterTransformation(private val filterGroup: String, private val filterName: String) : BitmapTransformation() {

    /**
     * equals, hashCode and updateDiskCacheKey all derive from this string, so Glide treats any
     * instances with a matching key as the same transformation. The bytes are encoded once, with
     * Glide's key charset.
     */
    private val cacheKey = "selvolix.glideavatoon.transformations.$filterName"
    private val cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        return other is LookupFilterTransformation && other.cacheKey == cacheKey
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        val path = "file:///android_asset/resource/filter/$filterGroup/" + "${filterName}_lookup.png"
        // The input is copied into a mutable bitmap of the same config, so the bitmap Glide passed
        // in is not handed to the renderer.
        val outBitmap = toTransform.copy(toTransform.config, true)


        val lookupFilter = LookupFilter(path)

        lookupFilter.glFilter.setFloat(1f, "intensity")

        // Reading the shared rect makes sure RectHolder is initialized before rendering
        val rect: RectF = RectHolder.tmpRect

        // A single slot through which the runnable hands its bitmap back across threads.
        val resultWarp = Array<Bitmap?>(1) { null }

        GlThreadManager.getInstance()
            .runAndWait(AddTextRunnable(3, outBitmap, lookupFilter, resultWarp))


        // This relies on runAndWait returning only after the runnable has filled slot 0. If the
        // slot is still null, !! throws NullPointerException.
        val result = resultWarp[0]!!

        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }
}
