/*
 * Changes the avatar creation screen by mode: 0 logs a failed resource download, shows the error
 * views, hides the loading view, drops its animation and opens a popup; 1 disables the action
 * button and dims it to 45% alpha; any other mode enables it at full alpha. The target must be
 * that screen, or the cast throws.
 */
package avatarloader

import android.view.View
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import app.popup.PopupUtils

class AvatarUiTask(val target: AvatarActivityRef, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                with(target as CreateAvatarActivity) {
                    mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_Download_Avatar_Resource_Failed")
                    errorView.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                    errorHintView.visibility = View.VISIBLE
                    loadingView.animation = null
                    PopupUtils.showPopup(this)
                }
            }
            1 -> {
                with(target as CreateAvatarActivity) {
                    actionButton.setEnabled(false)
                    actionButton.alpha = 0.45f
                }
            }
            else -> {
                with(target as CreateAvatarActivity) {
                    actionButton.setEnabled(true)
                    actionButton.alpha = 1.0f
                }
            }
        }
    }

}
