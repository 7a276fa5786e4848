package app.collections

import java.util.Collections

/** Collection helpers the photo tools feed uses. */
object CollectionUtils {
    /** An unmodifiable copy of the collection, in its iteration order. */
    @JvmStatic
    fun <T> copyOf(items: Collection<T>): List<T> = Collections.unmodifiableList(ArrayList(items))
}
