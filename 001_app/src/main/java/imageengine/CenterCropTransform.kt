package imageengine

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * The image requests' cache settings under the app's names: DEFAULT is Glide's automatic disk
 * cache strategy (what `withDownsample`, i.e. diskCacheStrategy, is given).
 * EXECUTOR is the centre-crop transformation the sticker thumbnails use.
 */
object CenterCropTransform {
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    @JvmField
    val EXECUTOR: Transformation<Bitmap> = CenterCrop()
}
