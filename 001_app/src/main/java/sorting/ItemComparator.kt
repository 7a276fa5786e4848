package sorting

import tags.Filter

/**
 * The shrinker's shared comparator; [kind] picks the ordering. Kind 1: style filters, the one with
 * the highest count first.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        1 -> (b as Filter).value.compareTo((a as Filter).value)
        else -> throw IllegalStateException("ItemComparator kind $kind")
    }
}
