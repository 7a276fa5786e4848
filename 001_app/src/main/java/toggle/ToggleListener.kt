package toggle

/** Told when a feature toggle is switched on or off. */
interface ToggleListener {
    fun onEnabled()

    fun onDisabled()
}
