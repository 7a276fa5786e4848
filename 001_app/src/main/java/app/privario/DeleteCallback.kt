package app.privario

import app.clothes2.ClothesSelectionState

/** Told how deleting an edited avatar's file ended: finished with the avatar to keep, or cancelled. */
interface DeleteCallback {
    fun finishDelete(clothesSelectionState: ClothesSelectionState?)

    fun cancelDelete()
}
