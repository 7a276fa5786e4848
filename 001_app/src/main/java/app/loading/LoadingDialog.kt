/*
 * Shows a full-window loading dialog with a rotating view that cannot be cancelled when it
 * appears. show only goes ahead for a live, attached ComponentActivity2 host. It then may post two
 * weakly held timer tasks: one dismisses the dialog after two minutes and one makes it cancelable
 * after three seconds. Both options are one-shot and each completed show resets them, so their
 * setters must be called before the show they should affect. dismiss cancels any pending timer
 * first.
 */
package app.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import android.view.Window
import mobi.elmerio.selvolix.R
import app.avatar4.RotationAnimation
import app.ui2.ComponentActivity2

class LoadingDialog(activity: Context) : Dialog(activity, R.style.style_gift_task_loading) {
    private var autoDismissEnabled: Boolean = true
    private val contentView: View
    private var cancelableDelayPending: Boolean = false

    private val handler: Handler
    private val activityContext: Context

    init {
        // The no-argument Handler uses the looper of the thread that builds the dialog, so the
        // timer tasks run on that thread.
        this.handler = Handler()
        activityContext = activity
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val win = getWindow()
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflate = getLayoutInflater()
        val models = inflate.inflate(R.layout.gift_task_loading_dialog, null)
        contentView = models
        contentView.findViewById<View>(R.id.view_rotation).setAnimation(
            RotationAnimation.create()
        )
        setContentView(contentView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /** Dismisses the dialog by itself two minutes after the next show. */
    fun setAutoDismissEnabled(enabled: Boolean) {
        // This defaults to true and goes back to true after each show, so passing false skips the
        // timer for one show only.
        autoDismissEnabled = enabled
    }

    /** Makes the dialog cancelable three seconds after the next show. */
    fun setCancelableDelay(pending: Boolean) {
        cancelableDelayPending = pending
    }

    public override fun dismiss() {
        // Clears both pending timer tasks, so none fires after a dismiss, including a dismiss
        // started by the timer itself.
        handler.removeCallbacksAndMessages(null)
        val host = activityContext
        // Only dismiss while the hosting activity is still alive
        if (host is Activity && !host.isDestroyed()) {
            try {
                super.dismiss()
            } catch (_: Exception) {
            }
        }
    }

    public override fun show() {
        val maybeHost = activityContext
        var controller: ComponentActivity2? = null
        if (maybeHost is ComponentActivity2) {
            controller = maybeHost
        }

        // An early return here leaves both flags unreset, so they carry over to the next show that
        // succeeds.
        if (controller == null) return
        if (controller.isDestroyed) return
        if (controller.isFinishing()) return
        if (!controller.attached) return

        try {
            super.show()
        } catch (_: Exception) {
        }

        if (this.autoDismissEnabled) {
            // Kind 1 dismisses after 120,000 ms; kind 0 below makes the dialog cancelable after
            // 3,000 ms.
            handler.postDelayed(
                WeakDialogTask(this, 1),
                LOCK_DIALOG_AUTO_DISMISS_DURATION.toLong()
            )
        }
        if (this.cancelableDelayPending) {
            handler.postDelayed(
                WeakDialogTask(this, 0),
                LOCK_DIALOG_DEFAULT_DISMISS_DURATION.toLong()
            )
        }
        this.autoDismissEnabled = true
        this.cancelableDelayPending = false
    }

    companion object {
        private const val LOCK_DIALOG_DEFAULT_DISMISS_DURATION = 3000
        private const val LOCK_DIALOG_AUTO_DISMISS_DURATION =
            (DateUtils.MINUTE_IN_MILLIS * 2).toInt()
    }
}
