package app.executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The editor's background work: [background] runs its load steps one at a time off the main thread. */
object ExecutorHolder {
    @JvmField
    val background: ExecutorService = Executors.newSingleThreadExecutor()
}
