/*
 * Builds the object behind one of ExecutorHub's lazy executors each time invoke runs, choosing it
 * by kind. Three of the four shared companion instances are what ExecutorHub hands to
 * AppUtils.createSynchronizedLazy.
 */
package app.core

import android.os.Handler
import android.os.HandlerThread
import solution.TsOptions

// kind: 0 = concurrent pool, 1 = db handler, 2 = serial handler, otherwise options
class ExecutorFactory(val kind : Int) : () -> Any {

    override fun invoke(): Any =
        when(kind) {
            0 -> {

                // Reads the thread name from ExecutorHub when invoke runs, so names set afterwards
                // do not rename threads already made.
                val decodeThread = NamedThreadFactory(ExecutorHub.CONCURRENT_THREAD_NAME)
                ExceptionAwareScheduledExecutor(4, decodeThread)
            }
            1 -> {
                // start() must come first, because a HandlerThread's looper is only available once
                // the thread is running.
                HandlerThread(ExecutorHub.DB_THREAD_NAME).run {
                    start()
                    Handler(looper)
                }
            }
            2 -> {
                HandlerThread(ExecutorHub.SERIAL_THREAD_NAME).run {
                    start()
                    Handler(looper)
                }
            }

            else -> {
                TsOptions("ts_instance.options")
            }
        }

    companion object {
        @JvmField
        val concurrentFactory = ExecutorFactory(0)
        @JvmField
        val dbFactory = ExecutorFactory(1)
        @JvmField
        val serialFactory = ExecutorFactory(2)
        /**
         * Kind 3 falls to the else branch and builds TsOptions.
         */
        @JvmField
        val optionsFactory = ExecutorFactory(3)
    }
}
