package app.tasks

import app.popup.AdCallback

/**
 * A failed upload's report, posted to the main thread (ComponentHost.onError, kind 3): the
 * callback is told the error code and message.
 */
class CallbackTask(val code: Int, val callback: AdCallback, val message: String?, val kind: Int) : Runnable {
    override fun run() {
        callback.onFailure(code, message, false)
    }
}
