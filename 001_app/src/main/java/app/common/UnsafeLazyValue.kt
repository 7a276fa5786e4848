/*
 * Computes a value on first read and caches it, using AdsConfig as the not-yet-set marker.
 */
package app.common

import java.io.Serializable
import kotlin.Lazy as DeferredValue

class UnsafeLazyValue<out T>(initializer: () -> T) : DeferredValue<T>, Serializable {

    private var initializer: (() -> T)? = initializer
    private var _value: Any? = AdsConfig

    override val value: T
        get() {
            // Nothing here locks, so the check, run and store are consistent only when reads come
            // from one thread.
            if (_value === AdsConfig) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== AdsConfig

    override fun toString(): String =
        if (_value !== AdsConfig) value.toString() else "Lazy value not initialized yet."

}
