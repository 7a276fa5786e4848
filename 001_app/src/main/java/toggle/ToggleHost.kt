package toggle

/** Owns a feature toggle and holds the listener told when it is switched on or off. */
open class ToggleHost {
    @JvmField
    var listener: ToggleListener? = null
}
