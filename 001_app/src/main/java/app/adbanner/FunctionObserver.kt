/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value to it. Equality and hashing
 * depend only on the wrapped function, so wrappers around the same function are treated as the
 * same observer.
 */
package app.adbanner

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    // Variant index; every variant behaves the same.
    val id: Int,
    val function: (Any?) -> Any?
) :
    Observer<Any?>, FunctionAdapter {
    constructor(function: (Any?) -> Any?) : this(0, function)

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Returns true only for an Observer that also implements FunctionAdapter with an equal
     * delegate; id is not compared.
     */
    override fun equals(obj: Any?): Boolean {
        var result: Boolean
        return if (obj is Observer<*>) {
            if (obj !is FunctionAdapter) {
                result = false
            } else {
                val f = obj.getFunctionDelegate()
                result = function == f
            }
            result
        } else {
            result = false
            result
        }
    }

    override fun hashCode(): Int {
        // Uses only the function, matching equals.
        return function.hashCode()
    }

}
