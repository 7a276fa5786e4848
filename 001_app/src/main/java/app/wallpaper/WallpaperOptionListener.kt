package app.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDialog
import app.core.DialogHelper

/**
 * A choice of the set-wallpaper dialog: [which] 0 sets both screens, 1 the lock screen, 2 the home
 * screen. A tap closes the dialog and applies the bitmap with the matching WallpaperManager flags.
 */
class WallpaperOptionListener(
    private val which: Int,
    private val activity: Activity,
    private val bitmap: Bitmap?,
    private val dialog: AppCompatDialog?,
) : () -> Unit {
    override fun invoke() {
        val flags = when (which) {
            0 -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            1 -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM
        }
        DialogHelper.showWallpaperResult(flags, activity, bitmap, dialog)
    }
}
