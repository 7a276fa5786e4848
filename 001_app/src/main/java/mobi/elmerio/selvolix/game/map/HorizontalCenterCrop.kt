/*
 * A Glide transformation that center-crops each bitmap to the requested size, narrowed by cutWidth
 * on both sides. For example, outWidth 1080 with cutWidth 126 gives a result 828 wide at
 * outHeight. Equality, hash and disk-cache key all combine a fixed ID with cutWidth, so results
 * for different cut widths are cached apart.
 */
package mobi.elmerio.selvolix.game.map

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

@Keep
class HorizontalCenterCrop(val cutWidth: Int) : BitmapTransformation() {
    // Center-crops to the target width minus cutWidth on each side
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, outWidth - cutWidth * 2, outHeight)

    override fun equals(other: Any?): Boolean = other is HorizontalCenterCrop && other.cutWidth == cutWidth

    override fun hashCode(): Int = ID.hashCode() * 31 + cutWidth

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // cutWidth is written after the ID bytes as four big-endian bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(cutWidth).array())
    }

    companion object {
        private const val ID = "mobi.elmerio.selvolix.game.map.HorizontalCenterCrop"
        private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }
}
