/*
 * Wraps a string as a key whose equality and hash come from that string only, so two keys built
 * from equal text match.
 */
package app.core

import android.util.LruCache

public class CacheKey(@JvmField public val value: String) {
    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is CacheKey) {
            return value == other.value
        }
        return false
    }

    public override fun hashCode(): Int {
        return value.hashCode()
    }

    public companion object {
        public val EMPTY: CacheKey = CacheKey("")
        private val LRU_CACHE: LruCache<Any, Any> = LruCache(5)
    }
}
