package util

import java.io.Closeable

/** Closing helpers of the app's stream reads (MultiCallback's asset decode). */
object StreamUtils {
    /**
     * Closes the stream after a use block: with no failure the close error propagates; after a
     * failure (cause) a close error is added to it as suppressed, as Kotlin's use does.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
