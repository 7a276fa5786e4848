package privacy

import android.app.Activity
import android.app.AlertDialog
import android.text.style.ClickableSpan
import android.view.View
import app.avatar4.ScreenUtils
import ui.dialog.DialogListener

/**
 * The privacy-policy link inside the privacy dialog: a tap opens the policy page in the browser
 * while the dialog stays open.
 */
class PrivacyLinkSpan(
    val callback: Any?,
    val activity: Activity,
    val listener: DialogListener,
    val dialog: AlertDialog,
    val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        ScreenUtils.openUrl(activity, url)
    }
}
