package adapter

/** Told when a size chip is tapped: the adapter's current selected position and the tapped one. */
interface OnColorSelectListener {
    fun onSelectedSizeChanged(selectedPosition: Int, position: Int)
}
