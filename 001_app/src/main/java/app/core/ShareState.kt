package app.core

/**
 * A component registered with ComponentHost: actionId is its state (1 and 2 are rejected states,
 * 3 the final one it is moved to when dispatched); start runs it on the host's executor.
 */
open class ShareState {
    @JvmField
    var actionId: Int = 0

    open fun start() {}
}
