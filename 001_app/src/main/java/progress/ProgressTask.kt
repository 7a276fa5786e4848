package progress

import app.core.BindingCallback

/** Hands a progress value to the callback's listener (second) on the handler's thread. */
class ProgressTask(private val callback: BindingCallback, private val progress: Double) : Runnable {
    override fun run() {
        (callback.second as ProgressListener).onProgress(progress)
    }
}

/** Tells the callback's listener (second) that the task started (state 0) or completed (other states). */
class StateTask(private val callback: BindingCallback, private val state: Int) : Runnable {
    override fun run() {
        val listener = callback.second as ProgressListener
        when (state) {
            0 -> listener.onStart()
            else -> listener.onComplete()
        }
    }
}
