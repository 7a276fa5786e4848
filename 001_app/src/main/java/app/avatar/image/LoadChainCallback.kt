package app.avatar.image

import app.avatar.render.EventBus
import app.avatar2.AvatarFormat
import app.clothes.ClothesListResult
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes.ui2.CreateAvatarAction
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import lazy.ResultListener

/**
 * Result step of a load chain; [type] selects what the two captured values are.
 */
internal class LoadChainCallback(
    private val first: Any?,
    private val second: Any?,
    private val listener: () -> Unit,
    private val type: Int
) : ResultListener {

    /**
     * Type 0 expects a clothes index, any other type a feature list; the captured values are cast
     * to match.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                val index = result as ClothesIndex
                EventBus.postBackground(
                    CreateAvatarAction(
                        first as ClothesCategoryIndex,
                        second as ClothesCategoryIndex,
                        index,
                        listener,
                        5
                    )
                )
            }
            else -> {
                // The feature list from the first load is captured, and a second features load
                // from the other resource set follows.
                val features = result as ClothesListResult
                EditorViewHolder.getInstance().getResources(false).features.load(
                    ClothesLoadCallback(
                        first as ClothesSelectionState,
                        features,
                        second as AvatarFormat,
                        listener,
                        0
                    )
                )
            }
        }
    }
}
