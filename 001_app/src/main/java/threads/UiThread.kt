package threads

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread (the download callbacks of the clothes editor post to it). */
object UiThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
