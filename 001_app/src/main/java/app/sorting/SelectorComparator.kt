/*
 * Orders objects by a series of key selectors, comparing each pair of keys with compareValues,
 * which sorts nulls first.
 */
package app.sorting

import java.util.Comparator

class SelectorComparator(val selectors: Array<Function1<Any?, Any?>>)
    : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // The first selector whose values differ decides the order
        for (selector in selectors) {
            val v1 = selector.invoke(o1) as Comparable<*>?
            val v2 = selector.invoke(o2) as Comparable<*>?
            val result = compareValues(v1, v2)
            if (result != 0) {
                return result
            }
        }
        // When all keys are equal, or there are no selectors, the two objects compare as equal.
        return 0
    }
}
