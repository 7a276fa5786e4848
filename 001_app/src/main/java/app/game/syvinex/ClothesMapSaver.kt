package app.game.syvinex

import app.game.level.ClothesInfo
import kotlinx.coroutines.CoroutineScope
import mobi.elmerio.selvolix.game.RenriMexActivity

/**
 * Publishes the clothes as the selected value when the coroutine runs.
 */
class ClothesMapSaver(
    private val activity: RenriMexActivity,
    private val clothesMap: LinkedHashMap<String, ClothesInfo>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // toMutableMap copies the map, so later changes to clothesMap do not reach observers.
        activity.viewModel.selectedClothes.value = clothesMap.toMutableMap()
    }
}
