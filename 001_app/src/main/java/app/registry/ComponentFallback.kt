package app.registry

import app.core.ShareState

/** Takes the components a disabled ComponentHost cannot dispatch; they are kept in order. */
object ComponentFallback {
    @JvmStatic
    val pending: MutableList<ShareState> = ArrayList()

    @JvmStatic
    fun handle(event: ShareState) {
        synchronized(pending) { pending.add(event) }
    }
}
