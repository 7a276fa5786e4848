package app.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background thread for the calls to the remote-config and event service: issue reads, event
 * and value logs, consent and session records run there one at a time, in the order posted.
 */
class ActionQueue {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        @JvmField
        val instance = ActionQueue()

        @JvmStatic
        fun post(queue: ActionQueue, action: Runnable) {
            queue.executor.execute(action)
        }
    }
}
