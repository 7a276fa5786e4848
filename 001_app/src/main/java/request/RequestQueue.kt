package request

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs queued requests one after another on a background thread. */
object RequestQueue {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun enqueue(request: Runnable) {
        executor.execute(request)
    }
}
