package listener

/** Told which item of a list was tapped, and (optionally) which was shown. */
interface ItemListener<T> {
    fun onItemClick(item: T)

    fun onItemShown(item: T) {}
}
