package app.imagecache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Disk cache choices for image loads: PRESET is Glide's own default (AUTOMATIC). */
object CachePolicy {
    @JvmField val PRESET: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
