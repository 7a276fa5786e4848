package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs tasks one after another on its own thread. */
class TaskExecutor : Executor {
    private val thread = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        thread.execute(command)
    }
}
