package manager

import android.graphics.Bitmap
import app.data.BitmapPool

/**
 * Told about a bitmap decode (Glide's decode callbacks under their shrunk names, as
 * app.ads.nativead.AdLoader implements them): [j] once the bounds are read, [m] with the pool and
 * the decoded bitmap when decoding is done.
 */
interface ManagerCallback {
    fun j()
    fun m(pool: BitmapPool, bitmap: Bitmap)
}
