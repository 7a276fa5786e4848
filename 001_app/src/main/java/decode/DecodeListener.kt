package decode

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.Downsampler

/**
 * Glide's downsampler callbacks under the names the stream decoder's callback uses: after the
 * bounds are read, and after the bitmap is decoded.
 */
interface DecodeListener : Downsampler.DecodeCallbacks {
    fun onBoundsObtained()

    fun onDecodeFinished(pool: BitmapPool, bitmap: Bitmap?)

    override fun onObtainBounds() = onBoundsObtained()

    override fun onDecodeComplete(bitmapPool: BitmapPool, downsampled: Bitmap) = onDecodeFinished(bitmapPool, downsampled)
}
