/*
 * Compares values by their natural Comparable order, ascending when order is 0 and descending for
 * any other value. reversed switches between the two shared instances instead of wrapping this
 * one.
 */
package app.sorting

import java.util.Comparator

class OrderComparator(val order: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (order) {
            0 -> (o1 as Comparable<Any?>).compareTo(o2)
            else -> (o2 as Comparable<Any?>).compareTo(o1)
        }
    }

    override fun reversed(): Comparator<Any?> {
        return when (order) {
            0 -> REVERSE_ORDER
            else -> NATURAL_ORDER
        }
    }

    companion object {
        @JvmField
        val NATURAL_ORDER = OrderComparator(0)

        @JvmField
        val REVERSE_ORDER = OrderComparator(1)
    }
}
