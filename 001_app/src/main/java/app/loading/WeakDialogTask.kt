package app.loading

import java.lang.ref.WeakReference

// Delayed action on a weakly held dialog: kind 0 makes it cancelable, any other kind dismisses it
class WeakDialogTask(dialog: LoadingDialog, private val kind: Int) : Runnable {
    /**
     * Held weakly so a posted task never keeps a closed dialog or its activity alive while waiting
     * in the handler queue.
     */
    private val dialogRef: WeakReference<LoadingDialog>

    init {
        when (kind) {
            1 -> dialogRef = WeakReference(dialog)
            else -> dialogRef = WeakReference(dialog)
        }
    }

    public override fun run() {
        when (kind) {
            0 -> {
                // The dialog may already be collected by the time the delay fires; then nothing is
                // done.
                val dialog = dialogRef.get() ?: return
                dialog.setCancelable(true)
            }

            else -> {
                val dialog = dialogRef.get() ?: return
                dialog.dismiss()
            }
        }
    }
}
