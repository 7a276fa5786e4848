/*
 * Turns chosen clothes, keyed by category id, into selection changes, scores them and then shows a
 * preview. Each entry's item is matched by id within its category. The match is passed to
 * collectChanges, which fills the shared map, together with the user profile and the clothes data
 * requested for the selection's isBoy flag. The class doubles as a suspend lambda over a
 * CoroutineScope whose invoke just calls run.
 */
package app.game.syvinex

import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.game.level.ClothesInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

internal class ClothesMapCoroutine(
    private val activity: RenriMexActivity,
    private val selection: ClothesSelectionState,
    private val selections: Map<String, ClothesInfo>,
    private val clothesRepo: ClothesCategoryIndex
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val userProfile: ClothesIndex? = activity.viewModel.getUserProfile()
        val isGameMode = selection.isBoy
        val clothesData = activity.viewModel.requestData(isGameMode)
        val map = HashMap<String, app.clothes2.UnitSelection?>()
            selections.forEach {
                val categoryInfo = clothesRepo.findCategory(it.key)
                categoryInfo.clothesList.find { clothesInfo -> clothesInfo.id == it.value.id }?.let { item ->
                    userProfile?.let { profile->
                        selection.collectChanges(
                            map,
                            item,
                            clothesData,
                            profile,
                            clothesRepo,
                        )
                    }
                }
            }

            // An entry with no matching item, or a null profile, adds nothing, so scoring is
            // skipped while the map stays empty.
            if(map.isNotEmpty()) {
                activity.computeScores(selection, map)
            }
            // ShowPreviewCoroutine runs on Main whether or not anything was scored.
            withContext(Dispatchers.Main) {
                ShowPreviewCoroutine(activity).run()
            }
        }
}
