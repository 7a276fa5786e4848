/*
 * Creates threads named by a prefix plus a counter starting at 1, so the concurrent pool's threads
 * get CONCURRENT_THREAD_NAME followed by 1, 2, 3 and so on.
 */
package app.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(namePrefix: String) : ThreadFactory {

    private val threadCounter = AtomicInteger(1)

    private val namePrefix: String = namePrefix
    private val priority: Int = Thread.NORM_PRIORITY
    /**
     * Uses the security manager's thread group when one is installed, and otherwise the group of
     * the thread that creates the factory.
     */
    private val group: ThreadGroup =
        System.getSecurityManager()?.threadGroup ?: Thread.currentThread().threadGroup

    override fun newThread(r: Runnable): Thread = Thread(
        group,
        r,
        namePrefix + threadCounter.getAndIncrement(),
        0
    ).apply {
        // A new thread inherits daemon status and priority from the thread that creates it, so
        // both are reset here to non-daemon and normal priority.
        if (isDaemon) {
            isDaemon = false
        }
        if (priority != this@NamedThreadFactory.priority) {
            priority = this@NamedThreadFactory.priority
        }
    }
}
