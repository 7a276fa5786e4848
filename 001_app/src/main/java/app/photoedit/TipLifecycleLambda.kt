package app.photoedit

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * Both kinds (0: the photo editor's tip, 1: the VIP tip) run DismissPopupJob in the activity's
 * lifecycle scope, so they stop when it is destroyed.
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
                lifecycle.coroutineScope.launchWhenResumed(DismissPopupJob(popup, listener as ClickActionListener, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                val lifecycle = activity.lifecycle
                lifecycle.coroutineScope.launchWhenResumed(
                    DismissPopupJob(popup, listener as ClickActionListener, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
