package app.ui.state

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal to any observer wrapping the same function.
public class FunctionObserver(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposes the wrapped function so equals can match this observer against other function-backed
     * observers.
     */
    public override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Equality depends only on the function, so kind is ignored and removing by an equal
            // wrapper removes this observer.
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Matches equals, since equal observers wrap the same function.
     */
    override fun hashCode(): Int = function.hashCode()
}
