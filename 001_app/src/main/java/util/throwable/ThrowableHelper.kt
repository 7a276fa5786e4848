/*
 * Looks up Throwable's public addSuppressed(Throwable) method once by reflection and exposes it,
 * or null when the runtime has no such method.
 */
package util.throwable

import java.lang.reflect.Method

abstract class ThrowableHelper {

    companion object {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        init {
            // The result of this lookup is not kept.
            Throwable::class.java.methods.any {
                it.name == "getSuppressed"
            }
        }
    }
}
