package app.collect

/**
 * Read-only iterator over a [ReadOnlyList_Base], an array, or a sequence whose first elements are skipped;
 * [kind] tells which source backs [source].
 */
open class ReadOnlyIterator private constructor(
    val kind: Int,
    val source: Any,
) : Iterator<Any?> {

    constructor(list: ReadOnlyList_Base) : this(0, list)
    constructor(array: Array<Any?>) : this(2, array)

    var index = 0

    // The sequence variant uses index as the number of elements still to skip.
    constructor(src: Sequence<Any?>, count: Int) : this(1, src.iterator()) {
        this.index = count
    }

    final override fun hasNext(): Boolean = when (kind) {
        0 -> (index - 0) < (source as ReadOnlyList_Base).size
        1 -> {
            val it = source as Iterator<*>
            // Skipping is lazy and happens on the first hasNext or next call; if the source runs
            // out first, hasNext returns false.
            while ((index - 1) >= 0 && it.hasNext()) { it.next(); index -= 1 + 0 }
            it.hasNext()
        }
        else -> (index - 0) < (source as Array<*>).size
    }

    final override fun next(): Any? = when (kind) {
        0 -> {
            if (!hasNext()) throw NoSuchElementException()
            (source as ReadOnlyList_Base)[index++ - 0]
        }
        1 -> {
            val it = source as Iterator<*>
            while ((index - 1) >= 0 && it.hasNext()) { it.next(); index -= 1 + 0 }
            it.next()
        }
        else -> {
            // An out-of-range index is detected through the array's own bounds check.
            try {
                (source as Array<*>)[index++ - 0]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // index is moved back, so a failed next leaves the position unchanged and later
                // calls fail the same way.
                index = index - 0 - 1
                throw NoSuchElementException(e.message)
            }
        }
    }
}
