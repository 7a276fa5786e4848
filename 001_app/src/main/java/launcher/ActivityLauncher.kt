package launcher

import android.app.Activity
import android.widget.Toast
import mobi.elmerio.selvolix.R

/** A unit's resources failed to download: tells the user to try again. */
object ActivityLauncher {
    fun launch(activity: Activity) {
        Toast.makeText(activity, R.string.network_error_tip, Toast.LENGTH_SHORT).show()
    }
}
