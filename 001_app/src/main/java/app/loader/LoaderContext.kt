package app.loader

import java.util.concurrent.Executor

/** The photo booth loader's context: the executor its loads run on (one shared TaskExecutor). */
class LoaderContext(@JvmField val executor: Executor) {
    companion object {
        @JvmField
        val shared = LoaderContext(executor.TaskExecutor())
    }
}
