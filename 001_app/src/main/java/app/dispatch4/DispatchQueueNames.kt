@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch4

import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.DispatchQueueAccess
import java.util.Queue

// Lifecycle's DispatchQueue (internal to its library) under the shrunk names DispatchRunnable
// kind 11 uses.

/** The queue of runnables waiting to run. */
internal val DispatchQueue.d: Queue<Runnable> get() = DispatchQueueAccess.queue(this)

/** Runs the queued runnables (drainQueue). */
internal fun DispatchQueue.a() = drainQueue()
