/*
 * Performs the same blocking lookup as the fallback loader: hasChanges picks the image set,
 * loadSync runs on the caller's thread, and SuitLoader calls it on Dispatchers.IO.
 */
package app.avatar4

import app.clothes.data.ClothesCategoryIndex
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder

internal class AvatarGroupLoader(private val avatarInfo: ClothesSelectionState) {

    fun load(): ClothesCategoryIndex {
        val isFemale = avatarInfo.hasChanges
        return EditorViewHolder.getInstance()
            .getImageByGender(isFemale)
            .getContainer()
            .loadSync() as ClothesCategoryIndex
    }
}
