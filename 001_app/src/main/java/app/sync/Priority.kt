package app.sync

/**
 * Shared callback that discards its Boolean argument.
 */
object Priority: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The result is ignored.
    }
}
