package selection

import app.clothes2.ClothesSelectionState

/** Told which avatar of the avatar list sheet was picked, and its row. */
interface SheetListener {
    fun onItemSelected(item: ClothesSelectionState, position: Int)
}
