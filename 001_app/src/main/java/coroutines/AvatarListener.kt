/*
 * Abstract coroutine context element that is also its own interceptor, constructed under
 * InterceptorKey. get and minusKey answer directly for InterceptorKey. For a ClothesViewModel key,
 * they match when that key or its root is this element's key, and then let the key's elementCast
 * decide. Subclasses supply dispatch; redispatch defaults to dispatch, and isDispatchNeeded
 * reports false only for UndispatchedListener.
 */
package coroutines

import coroutine.context.ContextChain
import coroutine.context.ContextElement
import coroutine.context.ContextKey
import coroutine.context.CoroutineContext
import coroutine.context.EmptyContext
import coroutine.context.Interceptor
import coroutine.context.InterceptorKey

public abstract class AvatarListener : ContextElement, Interceptor {

    /**
     * With listenerKey, elementCast is ElementCast, which returns this element because it is an
     * AvatarListener, so the lookup yields this.
     */
    final override fun get(key: ContextKey): CoroutineContext? = when {
        key is ClothesViewModel -> {
            /*检测该元素是否是给定的键*/
            if (this.key === key || key.rootKey === this.key) {
                val element = key.elementCast(this) as CoroutineContext?
                if (element is CoroutineContext) element else null
            } else {
                null
            }
        }
        InterceptorKey === key -> this
        else -> null

    }

    /**
     * Removing a matching key leaves EmptyContext, because this element is the whole chain; any
     * other key leaves it unchanged.
     */
    final override fun minusKey(key: ContextKey): ContextChain {
        return when {
            key is ClothesViewModel -> {
                when {
                    (this.key === key || key.rootKey === this.key) && (key.elementCast(this) as CoroutineContext?) != null -> {
                        EmptyContext
                    }
                    else -> {
                        this
                    }
                }
            }
            InterceptorKey === key -> EmptyContext
            else -> {
                this
            }
        }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@${CoroutineLauncher.hexAddress(this)}"
    }

    public companion object {
        @JvmField
        internal val listenerKey = ClothesViewModel(InterceptorKey, ElementCast.instance)
    }

    public constructor() : super(InterceptorKey)

    /**
     * Subclasses may override this; by default it is the same as a first dispatch.
     */
    public open fun redispatch(context: ContextChain, block: Runnable) {
        dispatch(context, block)
    }

    /**
     * Any subclass other than UndispatchedListener always asks to be dispatched.
     */
    public open fun isDispatchNeeded(context: ContextChain): Boolean = this !is UndispatchedListener

    public abstract fun dispatch(context: ContextChain, block: Runnable)

}
