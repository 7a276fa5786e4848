package executors

import java.util.concurrent.Executor

/** Glide's main-thread executor: a request's target is told of its result on the main thread. */
object MainThreadExecutors {
    @JvmField
    val mainThread: Executor = com.bumptech.glide.util.Executors.mainThreadExecutor()
}
