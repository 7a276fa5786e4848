package app.collections

import java.util.Collections

/** Collection helpers the photo tools feed uses. */
object CollectionUtils {
    /** An unmodifiable copy of the collection, in its iteration order. */
    @JvmStatic
    fun <T> copyOf(items: Collection<T>): List<T> = Collections.unmodifiableList(ArrayList(items))

    /** The first item of a list as text (the VIP item names), or null for a null or empty one. */
    @JvmStatic
    fun firstItem(items: Any?): String? = (items as Iterable<*>?)?.firstOrNull()?.toString()
}
