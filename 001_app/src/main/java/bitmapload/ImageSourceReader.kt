package bitmapload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

/**
 * One image source (a byte buffer or a file descriptor) that can be decoded and whose header
 * parsers give its type and EXIF orientation; the role of Glide's package-private ImageReader.
 */
interface ImageSourceReader {
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType

    @Throws(IOException::class)
    fun getImageOrientation(): Int
}
