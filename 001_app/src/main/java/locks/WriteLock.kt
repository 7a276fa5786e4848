package locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The lock on one disk-cache key, with the number of threads that want it. */
class WriteLock {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads: Int = 0
}
