package app.photoedit

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.popup.PopupDismissTask

/**
 * kind 0 shows the tip through LoaderHost, and any other kind runs PopupDismissTask; both run in
 * the activity's lifecycle scope, so they stop when it is destroyed.
 */
class TipLifecycleLambda(
    val activity: AppCompatActivity,
    val popup: PopupWindow,
    val listener: View.OnClickListener,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val lifecycle = activity.lifecycle
                lifecycle.coroutineScope.c(LoaderHost(popup, listener as BaseItemAdapter))
            }
            else -> {
                val lifecycle = activity.lifecycle
                lifecycle.coroutineScope.c(
                    PopupDismissTask(popup, listener as BaseItemAdapter))
            }
        }
    }
}
