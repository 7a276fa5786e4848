package imagecache

import android.graphics.Bitmap

/**
 * Images rendered while the avatar editor is open, by key; the editor clears it when it finishes.
 */
object AvatarImageCache {
    @JvmField
    val cache: MutableMap<String, Bitmap> = HashMap()
}
