package configrequest

import app.config.ConfigLoader
import configcallback.ConfigCallback

/**
 * Asks the config server again (loader message 3), at most once an hour unless ignoreWindow is
 * set, the same gate as TimedPollReceiver. The callback hears whether a request was sent.
 */
class ConfigRequest(private val ignoreWindow: Boolean, private val callback: ConfigCallback) : Runnable {
    override fun run() {
        var sent = false
        if (ignoreWindow || System.currentTimeMillis() - ConfigLoader.lastLoadTime > 3600000L) {
            val handler = ConfigLoader.pendingCallback
            if (handler != null && !handler.hasMessages(3)) {
                sent = handler.sendEmptyMessage(3)
            }
        }
        callback.invoke(sent)
    }
}
