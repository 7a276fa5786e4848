/*
 * Computes a value on first read and caches it, with AdsConfig as the not-yet-set marker and a
 * lock around the first run.
 */
package app.common

import java.io.Serializable
import kotlin.Lazy as DeferredValue

class LazyValue<out T>(initializer: () -> T) : DeferredValue<T>, Serializable {

    private var initializer: (() -> T)? = initializer
    /**
     * Volatile lets the unlocked fast path see a value stored by another thread.
     */
    @Volatile private var _value: Any? = AdsConfig
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== AdsConfig) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Re-read under the lock, because another thread may have stored the value while
                // this one waited.
                val _v2 = _value
                if (_v2 !== AdsConfig) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, nothing is stored and the next read runs it
                    // again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== AdsConfig

    override fun toString(): String =
        if (_value !== AdsConfig) value.toString() else "Lazy value not initialized yet."

}
