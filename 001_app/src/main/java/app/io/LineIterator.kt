/*
 * Adapts a BufferedReader to Iterator by reading one line ahead: hasNext stores the line in
 * pendingLine, and next returns it and clears it.
 */
package app.io

import java.io.BufferedReader
import java.util.NoSuchElementException

/**
 * An [Iterator] over the lines in a `Reader`.
 */
class LineIterator(val source: BufferedReader) : Iterator<String> {
    var pendingLine: String? = null
    var endReached = false

    override fun hasNext(): Boolean {
        // Once readLine returns null, endReached stops any further reads.
        if (pendingLine == null && !endReached)
            pendingLine = source.readLine().takeUnless { it == null }
                .also { endReached = it == null }

        return pendingLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val result = pendingLine
        pendingLine = null
        return result!!
    }
}
