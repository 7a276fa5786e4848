package lockpool

import locks.WriteLock
import java.util.ArrayDeque

/** Reuses released disk-cache write locks; keeps at most [maxSize] of them. */
class WriteLockPool(private val maxSize: Int = 10) {
    private val pool = ArrayDeque<WriteLock>()

    /** A pooled lock, or a new one when the pool is empty. */
    fun obtain(): WriteLock = synchronized(pool) { pool.poll() } ?: WriteLock()

    /** Returns a released lock to the pool while there is room. */
    fun offer(writeLock: WriteLock) {
        synchronized(pool) {
            if (pool.size < maxSize) {
                pool.offer(writeLock)
            }
        }
    }
}
