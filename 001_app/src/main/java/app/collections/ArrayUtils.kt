package app.collections

/** Array helpers the photo tools feed uses. */
object ArrayUtils {
    /** A fixed-size list view of the array, in its order. */
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
