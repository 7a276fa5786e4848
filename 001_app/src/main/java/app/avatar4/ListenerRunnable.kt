/*
 * Calls onBitmapReady(null) on the listener; both kind values do the same thing.
 */
package app.avatar4

internal class ListenerRunnable(private val listener: AvatarListener, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            listener.onBitmapReady(null)
        } else {
            listener.onBitmapReady(null)
        }
    }
}
