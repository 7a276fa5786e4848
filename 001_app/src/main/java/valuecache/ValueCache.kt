package valuecache

import java.util.concurrent.ConcurrentHashMap

/** Values kept per key for reuse, safe to fill from several threads. */
class ValueCache {
    val cacheMap = ConcurrentHashMap<String, Any?>()
}
