/*
 * Holds the app's thread names and the executors built from them. Each executor is created from
 * its ExecutorFactory instance through AppUtils.createSynchronizedLazy and reads its thread name
 * from these fields at that moment.
 */
package app.core

import android.os.Handler
import android.os.Looper
import java.util.HashMap

object ExecutorHub {
    private val handler = Handler(Looper.getMainLooper())
    val thisMap = HashMap<Any,Any>()

    @JvmField
    var SERIAL_THREAD_NAME: String = ""

    @JvmStatic
    private val serialExecutor by AppUtils.createSynchronizedLazy(ExecutorFactory.serialFactory)

    @JvmField
    var DB_THREAD_NAME: String = ""

    @JvmStatic
    private val dbExecutor by AppUtils.createSynchronizedLazy(ExecutorFactory.dbFactory)

    @JvmField
    var CONCURRENT_THREAD_NAME: String = ""

    /** The three names under the names the test-solution provider sets them by (ModuleLoader's labels). */
    var configName: String by ::SERIAL_THREAD_NAME
    var configGroup: String by ::DB_THREAD_NAME
    var configVariant: String by ::CONCURRENT_THREAD_NAME

    @JvmStatic
    private val concurrentExecutor by AppUtils.createSynchronizedLazy(ExecutorFactory.concurrentFactory)


    /**
     * The first call creates the serial HandlerThread. A zero delay queues the task after those
     * already posted to that thread.
     */
    fun postSerial(task: Runnable) {
        (serialExecutor as Handler).postDelayed(task,0L)
    }


}
