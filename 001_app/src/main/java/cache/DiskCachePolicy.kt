package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache strategy of the pose screen's image loads. */
object DiskCachePolicy {
    @JvmField
    val standard: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
