package app.config

/**
 * Debug logging of the analytics store; off unless a debug run turns it on.
 */
object DebugFlags {
    @JvmField
    var enabled: Boolean = false
}
