package app.collect

/** Sorts a list in place (kotlin's sortWith). */
object SortUtils {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        if (list.size > 1) java.util.Collections.sort(list, comparator)
    }
}
