package app.selection

/** Told when a share target (or a picked item) is chosen in a list. */
interface SelectionListener {
    fun onShareRequested(obj: Any?)
}
