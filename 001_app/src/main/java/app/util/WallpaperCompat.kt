package app.util

import android.app.WallpaperManager
import android.graphics.Bitmap

/** Wallpaper calls that need API 24. */
object WallpaperCompat {
    /** Sets the bitmap on the screens the WallpaperManager flags name; returns the new wallpaper's id (0 on failure). */
    @JvmStatic
    fun setWithFlags(manager: WallpaperManager, bitmap: Bitmap, flags: Int): Int =
        manager.setBitmap(bitmap, null, true, flags)
}
