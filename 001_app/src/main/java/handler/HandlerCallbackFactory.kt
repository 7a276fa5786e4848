package handler

import android.os.Handler
import android.os.Message

/** A main-looper callback; kind 1 runs a Runnable message payload. */
class HandlerCallbackFactory(private val owner: Any?, private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val task = msg.obj as? Runnable ?: return false
        task.run()
        return true
    }
}
