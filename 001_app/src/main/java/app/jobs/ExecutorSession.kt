package app.jobs

import android.os.Handler
import android.os.HandlerThread

/**
 * A worker thread with its handler; tasks run on it while the session is active (see
 * ChallengeSelectionListener.runSafely).
 */
class ExecutorSession(@JvmField val workerThread: Thread, @JvmField val handler: Handler) {
    @Volatile
    private var active = true

    constructor(thread: HandlerThread) : this(thread, Handler(thread.looper))

    fun isActive(): Boolean = active

    fun close() {
        active = false
    }
}
