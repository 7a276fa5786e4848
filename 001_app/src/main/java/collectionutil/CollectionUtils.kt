package collectionutil

/** List helpers the shape editor uses. */
object CollectionUtils {
    /** The last element, or null when the list is empty. */
    fun <T> last(list: List<T>?): T? = list?.lastOrNull()
}
