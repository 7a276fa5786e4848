package app.data

import android.graphics.Bitmap

/**
 * A pool of reusable bitmaps (Glide's bitmap pool under its shrunk member names, as
 * app.ads.nativead.AdLoader implements it): [a] a cleared bitmap of the size and config, [e] one
 * whose pixels may hold old content, [b] hands a bitmap back, [g] trims to a memory level, [h]
 * empties the pool.
 */
interface BitmapPool {
    fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun b(bitmap: Bitmap)
    fun g(value: Int)
    fun h()
}
