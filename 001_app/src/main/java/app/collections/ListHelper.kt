package app.collections

object ListHelper {
    /** The first element of [items]; throws NoSuchElementException when it is empty. */
    @JvmStatic
    fun elementFrom(items: List<*>): Any? = items.first()
}
