package readiness

import java.util.concurrent.ConcurrentHashMap

/** Which user keys have their user info loaded. */
object ReadyChecker {
    private val ready = ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun isReady(key: String): Boolean = ready.contains(key)

    @JvmStatic
    fun markReady(key: String) {
        ready.add(key)
    }
}
