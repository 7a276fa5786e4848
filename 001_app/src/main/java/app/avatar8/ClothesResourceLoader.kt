package app.avatar8

import app.avatar.image.ClothesLoadCallback
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import lazy.ResultListener

/**
 * The outfit picker's load step after the default avatar (LoadStepCallback kind 5): with the
 * clothes index loaded, the DIY clothes catalog of the avatar's gender is loaded next
 * (ClothesLoadCallback kind 1).
 */
internal class ClothesResourceLoader(
    private val picker: OutfitPicker,
    private val selection: ClothesSelectionState,
    private val listener: () -> Unit,
) : ResultListener {
    override fun onSuccess(obj: Any?) {
        EditorViewHolder.getInstance().getResources(!selection.isAlternate).clothes
            .load(ClothesLoadCallback(picker, selection, obj as ClothesIndex, listener))
    }
}
