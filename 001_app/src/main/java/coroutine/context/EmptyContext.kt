/*
 * Represents a context with no elements and acts as the identity for plus. get finds nothing, fold
 * returns the initial value untouched, and minusKey returns the object itself. CombinedContext and
 * ContextFolder test for it with ===, which works because it is a single object.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

public object EmptyContext : CoroutineContext, Serializable {

    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return null
    }

    public override fun <R> fold(initialValue: R, operation: (R, CoroutineContext.Element) -> R): R {
        return initialValue
    }

    public override operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding anything to an empty context just yields that context.
        return context
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return this
    }

    public override fun hashCode(): Int {
        return 0
    }

    public override fun toString(): String {
        return "EmptyCoroutineContext"
    }
}
