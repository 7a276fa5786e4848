package app.ads.util

import android.os.Handler
import android.os.Looper

object MainThreadUtils {
    /**
     * Created once on the main looper and shared by all callers.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnMainThread(action: Runnable) {
        // Runs inline on the main thread, otherwise queues it, so from a background thread the
        // action runs later, not before return.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(action)
        } else {
            action.run()
        }
    }

    /** Always queues the action on the main thread, even when called from it. */
    fun postOnMainThread(action: Runnable) {
        mainHandler.post(action)
    }
}
