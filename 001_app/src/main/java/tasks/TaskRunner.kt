package tasks

import java.util.concurrent.Executors

/** A task to run in the background. */
interface PendingTask : Runnable

/** Runs pending tasks on one background thread. */
object TaskRunner {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun submit(task: PendingTask) {
        executor.execute(task)
    }
}
