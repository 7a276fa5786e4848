/*
 * Implements a coroutine context as a left-leaning chain. Each node holds one element plus a left
 * part that is either another node or a single element. get, fold and minusKey walk the chain from
 * the newest element toward the left. plus merges through ContextFolder.contextFolder, and
 * EmptyContext marks a context that has become empty.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

public class CombinedContext constructor(element: CoroutineContext.Element, left: CoroutineContext) :
    CoroutineContext,
    Serializable {

    /**
     * minusKey and ContextFolder never build a node whose left is EmptyContext. equals relies on
     * this when it casts a non-node left to an Element.
     */
    public val left: CoroutineContext

    public val element: CoroutineContext.Element

    init {
        this.left = left
        this.element = element
    }

    /**
     * First compares element counts: one node holds 2 elements, and each further node on the left
     * adds one, so node(C, node(B, A)) counts 3. If the counts match, every element here must be
     * found in other under its key. Contexts with the same elements in a different order are
     * therefore equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is CombinedContext) return false
            // count the elements of both contexts first
            var otherSize = 2
            var otherCur: CombinedContext = other
            while (true) {
                otherCur = otherCur.left as? CombinedContext ?: break
                otherSize++
            }
            var size = 2
            var cur: CombinedContext = this
            while (true) {
                cur = cur.left as? CombinedContext ?: break
                size++
            }
            if (otherSize != size) return false

            // every element of this context has to be found in the other one
            var node: CombinedContext = this
            while (true) {
                val element: CoroutineContext.Element = node.element
                if (other[element.key] != element) return false

                val left: CoroutineContext = node.left
                if (left !is CombinedContext) {
                    left as CoroutineContext.Element
                    return other[left.key] == left
                }
                node = left
            }
        }

        return true
    }

    public override fun <R> fold(initialValue: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folds the left part first, so elements are visited from leftmost to newest. Folding [A,
        // B] calls operation(operation(initial, A), B).
        return operation.invoke(this.left.fold(initialValue, operation), this.element)
    }

    /**
     * Tries the newest element first and moves left. The final non-node left answers the lookup
     * itself.
     */
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var acc: CombinedContext = this
        while (true) {
            val element: CoroutineContext.Element = acc.element
            val result: E? = element.get(key = key)
            if (result != null) {
                return result
            }
            val left: CoroutineContext = acc.left
            if (left !is CombinedContext) return left.get(key = key)
            acc = left
        }
    }

    public override fun hashCode(): Int {
        // Adding the left hash recursively sums every element's hash. Like equals, this ignores
        // order.
        return this.left.hashCode() + this.element.hashCode()
    }

    /**
     * If this node holds the key, the node is dropped and left is returned as it is.
     */
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val found: CoroutineContext.Element? = this.element.get(key = key)
        if (found != null) {
            return left
        }
        val newLeft: CoroutineContext = this.left.minusKey(key = key)
        // An unchanged left means the key was absent, so no new node is allocated.
        if (newLeft === this.left) return this
        // When the left side becomes empty, only this element remains, so the bare element is
        // returned.
        if (newLeft === EmptyContext) return element
        return CombinedContext(left = newLeft, element = element)
    }

    public override operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding EmptyContext leaves this context as it is.
        if (context === EmptyContext) return this
        return context.fold<Any?>(this, ContextFolder.contextFolder) as CoroutineContext
    }

    public override fun toString(): String {
        // With elements A and B this gives "[A, B]".
        return "[" + (this.fold<Any?>("", ContextFolder.stringFolder) as String) + "]"
    }
}
