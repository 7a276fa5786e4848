package sync

import android.content.SharedPreferences
import app.editor.TopicQueue
import java.util.ArrayDeque

/**
 * Kind 29: writes a topic queue back to its preferences, its entries joined by the separator
 * (each followed by it), under the queue's key.
 */
class QueueTask(private val queue: TopicQueue, private val kind: Int) : Runnable {
    override fun run() {
        val items = queue.queue as ArrayDeque<*>
        val text = synchronized(items) {
            val builder = StringBuilder()
            for (item in items) builder.append(item).append(queue.separator as String)
            builder.toString()
        }
        (queue.store as SharedPreferences).edit().putString(queue.key as String, text).commit()
    }
}
