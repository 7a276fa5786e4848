/*
 * Loads the clothes category index synchronously through the editor's shared instance, choosing
 * the image set by the selection state's hasChanges flag and casting the container's result.
 */
package app.avatar4

import app.clothes.data.ClothesCategoryIndex
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder

internal class AvatarGroupFallbackLoader(private val avatarInfo: ClothesSelectionState) {

    fun load(): ClothesCategoryIndex {
        val container = EditorViewHolder.getInstance()
            .getImageByGender(avatarInfo.hasChanges)
            .getContainer()
        return container.loadSync() as ClothesCategoryIndex
    }

}
