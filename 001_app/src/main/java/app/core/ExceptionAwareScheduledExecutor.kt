/*
 * Scheduled thread pool that, after each task, rethrows any failure stored in the task's finished
 * future as a RuntimeException on the worker thread.
 */
package app.core

import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory

internal class ExceptionAwareScheduledExecutor(
    corePoolSize: Int,
    threadFactory: ThreadFactory?,
) : ScheduledThreadPoolExecutor(corePoolSize, threadFactory) {


    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        val future = r as Future<*>
        // get() throws ExecutionException for a failed task and CancellationException for a
        // cancelled one, and both are wrapped.
        if (future.isDone) try { future.get() } catch (e: Throwable) {
            throw RuntimeException(e)
        }
    }
}
