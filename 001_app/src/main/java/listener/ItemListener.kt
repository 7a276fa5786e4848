package listener

/** Told which item of a list was tapped. */
interface ItemListener<T> {
    fun onItemClick(item: T)
}
