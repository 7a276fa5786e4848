package pool

/** Glide's pool of reusable bitmaps. */
typealias BitmapStore = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
