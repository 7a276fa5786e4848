/*
 * Handles one wallpaper choice. The mode becomes the option code given to
 * DialogHelper.showWallpaperResult. The flag used by the "Privario" case in FragmentFactory is
 * then read and stored if that has not happened yet, and finally a wallpaper_set_click value is
 * logged. As a () -> Unit, an instance can be passed wherever a no-argument lambda is expected.
 */
package app.task2

import android.app.Activity
import android.graphics.Bitmap
import app.core.AppUtils
import app.core.DialogHelper
import app.core.IssueUtils
import androidx.appcompat.app.AppCompatDialog

class WallpaperSetAction(
    val mode: Int,
    val activity: Activity,
    val mainBitmap: Bitmap,
    val callback: AppCompatDialog,
) : () -> Unit {
    override fun invoke() {
        // Mode 0 passes 3, mode 1 passes 2, and any other mode passes 1, so a mode of 5 behaves
        // like the third option.
        when (mode) {
            0 -> {
                // In every branch the result dialog is requested first, and the flag read and the
                // log entry follow it.
                DialogHelper.showWallpaperResult(3, activity, mainBitmap, callback)
                // Same first-read guard as the "Privario" case, repeated in each branch so the
                // flag is stored whichever option is picked.
                if (!AppUtils.adsEnabled) {
                    AppUtils.remoteConfigLoaded = IssueUtils.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.adsEnabled = true
                }
                IssueUtils.logValue("issue-84rszzpz1", "wallpaper_set_click", null)

            }
            1 -> {
                DialogHelper.showWallpaperResult(2, activity, mainBitmap, callback)
                if (!AppUtils.adsEnabled) {
                    AppUtils.remoteConfigLoaded = IssueUtils.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.adsEnabled = true
                }
                IssueUtils.logValue("issue-84rszzpz1", "wallpaper_set_click", null)
            }
            else -> {
                DialogHelper.showWallpaperResult(1, activity, mainBitmap, callback)
                if (!AppUtils.adsEnabled) {
                    AppUtils.remoteConfigLoaded = IssueUtils.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.adsEnabled = true
                }
                IssueUtils.logValue("issue-84rszzpz1", "wallpaper_set_click", null)
            }
        }
    }
}
