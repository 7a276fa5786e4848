/*
 * Opens the PicPlus install link, read from the string resources, as a view intent when the
 * guide's install button is tapped.
 */
package shared.modules.main.feature.picplus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import mobi.elmerio.selvolix.R

/** The guide's install button: opens the store link of PicPlus. */
class OpenInstallPicplusLinkClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.picplus_install_link)))
        // When no app can open the link, the exception is caught and the tap does nothing.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
