package app.worker

import android.os.HandlerThread

/** Owns a started background thread; its looper backs the Handler that ActionLambda kind 7 makes. */
class WorkerThreadHolder(name: String) {
    val thread: HandlerThread = HandlerThread(name).apply { start() }
}
