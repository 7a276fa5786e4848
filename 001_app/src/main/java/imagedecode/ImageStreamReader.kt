package imagedecode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

/**
 * Reads one image source for Glide's downsampler (Glide's own ImageReader is package-private):
 * probe type and orientation, decode, and stop the buffer from growing once decoding starts.
 */
interface ImageStreamReader {
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    fun getImageType(): ImageHeaderParser.ImageType

    fun getImageOrientation(): Int

    fun stopGrowingBuffers()
}
