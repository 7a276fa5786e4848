package dialog

/**
 * Told when a dialog has been closed by its own button, such as the privacy dialog's agree button.
 */
interface DialogCallback {
    fun onDialogDismissed()
}
