/*
 * Gives a read-only list the List equality, hashing and search behaviour. equals, hashCode and
 * indexOf all read through iterator(), which is a ReadOnlyIterator over this list. lastIndexOf,
 * listIterator and subList work on an ArrayList copy made at each call.
 */
package app.collect

/**
 * Read-only [List] base; equality, hashing and lookups are built on [iterator] and [listIterator].
 */
abstract class ReadOnlyList_Base : AbstractCollection<Any?>(), List<Any?> {
    companion object {
        private const val maxArraySize = 2147483639
    }

    /**
     * The sizes are compared first, so the loop can call otherIterator.next() once per element
     * without running past the end.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is kotlin.collections.List<*>) return false
        other as kotlin.collections.List<Any?>
        if (this.size != other.size) return false
        val otherIterator = other.iterator()
        for (element in this) {
            if (element != otherIterator.next()) return false
        }
        return true
    }

    /**
     * This uses the List hashCode formula, so equal lists of any List type hash alike. For
     * example, an empty list gives 1 and [null] gives 31.
     */
    override fun hashCode(): Int {
        val it = this.iterator()
        var current = 1
        while (it.hasNext()) {
            current = 31 * current + (it.next()?.hashCode() ?: 0)
        }
        return current
    }

    override fun indexOf(element: Any?): Int {
        for ((index, v) in this.withIndex()) {
            if (v == element) return index
        }
        return -1
    }

    override fun iterator(): Iterator<Any?> = ReadOnlyIterator(this)

    override fun lastIndexOf(element: Any?): Int {
        val iterator = listIterator(this.size)
        while (iterator.hasPrevious()) {
            // previous() moves the cursor back, so nextIndex() is the index of the element just
            // matched. For example, a match on the last element of a 3-element list returns 2.
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    /**
     * Each call snapshots the list into a new ArrayList, so a sublist or iterator obtained here is
     * not a view of this object.
     */
    override fun listIterator(): kotlin.collections.ListIterator<Any?> = ArrayList(this).listIterator(0)

    override fun listIterator(index: Int): kotlin.collections.ListIterator<Any?> = ArrayList(this).listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): kotlin.collections.List<Any?> = ArrayList(this).subList(fromIndex, toIndex)
}
