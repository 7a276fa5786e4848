package dialog

/**
 * Whether the privacy dialog has been closed by its agree button in this process.
 */
object DialogState {
    @JvmField
    var dismissed: Boolean = false

    @JvmStatic
    fun setDismissed(value: Boolean) {
        dismissed = value
    }
}
