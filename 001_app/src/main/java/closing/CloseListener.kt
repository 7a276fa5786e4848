package closing

/** Told when the screen it belongs to should close. */
interface CloseListener {
    fun onClose()
}
