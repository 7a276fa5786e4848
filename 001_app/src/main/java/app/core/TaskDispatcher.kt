package app.core

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs ComponentHost's work off the calling thread: the default executor is one background thread. */
object TaskDispatcher {
    @JvmStatic
    val defaultExecutor: Executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(executor: Executor, task: Runnable) = executor.execute(task)
}
