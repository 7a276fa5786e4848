/*
 * Base class for a single context element whose get, fold, minusKey and plus all forward to
 * AnalyticsState, passing the element itself.
 */
package coroutine.context

import app.core.AnalyticsState
import kotlin.coroutines.CoroutineContext

/**
 * The key is fixed at construction and identifies this element for lookups and replacement.
 */
public abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {

    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return AnalyticsState.fold(this, initial, operation)
    }

    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return AnalyticsState.getElement(left = this, key = key)
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return AnalyticsState.minusKey(left = this, key = key)
    }

    public override operator fun plus(context: CoroutineContext): CoroutineContext {
        return AnalyticsState.plus(left = this, context = context)
    }

}
