package app.avatar4

import android.graphics.Bitmap

/**
 * Told, on the main thread, of the avatar bitmap a load or render produced, or of null when the
 * load failed.
 */
interface AvatarListener {
    fun onBitmapReady(bitmap: Bitmap?)
}
