/*
 * Single-argument function that returns its argument if it is an AvatarListener and null
 * otherwise. AvatarListener.listenerKey uses the shared instance for its lookups.
 */
package coroutines

import coroutine.context.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class ElementCast(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    public override fun invoke(p1: Any?): Any? {
        // An argument that is not a CoroutineContext makes this cast throw.
        val element = p1 as CoroutineContext
        return when {
            element is AvatarListener -> element
            else -> null
        }
    }

    public companion object {
        @JvmField
        public val instance: coroutines.ElementCast = ElementCast(1)
    }
}
