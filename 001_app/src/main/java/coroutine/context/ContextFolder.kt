/*
 * Supplies the two fold operations CombinedContext uses. Kind 0 joins elements into a
 * comma-separated string for toString. Any other kind merges one element at a time into an
 * accumulating context for plus.
 */
package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public class ContextFolder(private val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {

    public override fun invoke(p1: Any?, p2: CoroutineContext.Element): Any? {
        when (this.kind) {
            0 -> {
                val acc: String = p1 as String
                val element: CoroutineContext.Element = p2
                // Starting from "", A gives "A", and then B gives "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                val acc: CoroutineContext = p1 as CoroutineContext
                val element: CoroutineContext.Element = p2
                // Removing any element with the same key first means the incoming element replaces
                // it: [A, B] plus B2 becomes [A, B2].
                val minusKey: CoroutineContext = acc.minusKey(key = element.key)
                // If nothing else is left, the element stands alone instead of being wrapped in a
                // node.
                if (minusKey === EmptyContext) {
                    return element
                }
                // the interceptor is always kept as the outermost element
                val interceptor: ContinuationInterceptor? =
                    minusKey[ContinuationInterceptor.Key] as ContinuationInterceptor?
                if (interceptor == null) {
                    return CombinedContext(left = minusKey, element = element)
                }
                // With [I, A] as the accumulator and B incoming, this gives node(I, node(B, A)),
                // so the interceptor stays newest and is found first by get.
                val left: CoroutineContext = minusKey.minusKey(key = ContinuationInterceptor.Key)
                if (left === EmptyContext) {
                    // Here the interceptor was the only other element, so it is stacked directly
                    // on the incoming one.
                    return CombinedContext(left = element, element = interceptor)
                }
                return CombinedContext(left = CombinedContext(left = left, element = element), element = interceptor)
            }
        }
    }

    public companion object {
        // joins the elements for toString
        public val stringFolder: ContextFolder = ContextFolder(kind = 0)
        // merges the elements for plus
        public val contextFolder: ContextFolder = ContextFolder(kind = 1)
    }
}
