package toggle

/** The feature toggle's global on/off state, updated before the host's listener is told. */
object ToggleState {
    @Volatile
    @JvmStatic
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun update(enabled: Boolean) {
        this.enabled = enabled
    }
}
