package coroutines

import coroutine.context.ContextElement

/**
 * Equal name strings give equal elements; Key identifies this element in the context.
 */
public data class CoroutineName(val name: String) : ContextElement(CoroutineName.Key) {
    public override fun toString(): String = "CoroutineName($name)"

    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineNameKey
}

public interface CoroutineNameKey : kotlin.coroutines.CoroutineContext.Key<CoroutineName>
