package confirm

/**
 * Told when the user presses save in a MultiFacePreviewFragment (the avatar delete confirmation).
 */
interface ConfirmListener {
    fun onConfirm()
}
