package challenge.photo

/** Told when an item of a recommendation list has been bound and is clickable. */
interface ItemClickListener {
    fun onItemClicked()
}
