package toggle

/** Switches a feature toggle for its host (a ToggleHost); closed once the switch is reported. */
open class ToggleController(@JvmField val host: Any?) {
    @JvmField
    var closed: Boolean = false

    open fun close() {
        closed = true
    }
}
