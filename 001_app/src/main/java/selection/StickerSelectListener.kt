package selection

/** Told which row of the sticker picker was tapped; row 0 is the add entry. */
interface StickerSelectListener {
    fun onItemSelected(item: Any?, position: Int)
}
