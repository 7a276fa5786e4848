/*
 * Continues two load chains whose earlier steps captured values in first and second. Type 0
 * receives the clothes index and posts a background step that stores both catalogs and the index
 * in UnlockCache. Any other type receives one feature set and requests the other, then hands both
 * to ClothesLoadCallback.
 */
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
                val features = result as ClothesListResult
                // This branch received the feature set from getResources(true) and now loads the
                // one from getResources(false). The first set travels on as ClothesLoadCallback's
                // owner, so UnlockCache later files them as body and face resources.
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

/**
 * Step 5 of the clothes load chain: stores both clothes catalogs and the clothes index in the
 * unlock cache, then runs [listener].
 */
@Suppress("FunctionName")
private fun CreateAvatarAction(
    primary: ClothesCategoryIndex,
    secondary: ClothesCategoryIndex,
    index: ClothesIndex,
    listener: () -> Unit,
    kind: Int,
) = Runnable {
    // All three fields are set before listener runs, so whenClothesLoaded's non-null check passes
    // both for this callback and for later calls.
    UnlockCache.primaryData = primary
    UnlockCache.secondaryData = secondary
    UnlockCache.clothesHolder = index
    listener.invoke()
}
