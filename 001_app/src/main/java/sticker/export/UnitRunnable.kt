/*
 * Runs the wrapped function when run is called; the kind code does not change what happens.
 */
package sticker.export

class UnitRunnable(
    private val listener: () -> Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> listener.invoke()
            1 -> listener.invoke()
            else -> listener.invoke()
        }
    }
}
