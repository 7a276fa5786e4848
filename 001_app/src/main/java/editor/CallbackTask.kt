package editor

import app.privario.EditorViewHolder
import lazy.ResultListener

/**
 * A config load run as a task, handing the result to a callback; kind 0 loads the sticker config
 * (the editor's sticker loader).
 */
class CallbackTask(@JvmField val callback: ResultListener, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> EditorViewHolder.getInstance().repositories.stickerLoader.load(callback)
        }
    }
}
