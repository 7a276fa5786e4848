/*
 * Suspending job that applies a chosen clothing item to the selection state and scores the result.
 * It fetches the user profile and requested items from the view model, then looks up
 * targetClothesId in the category list, using "tops" when category is null. If either the item or
 * the profile is missing, it shows WorkRemovedDialogFragment on the main thread and stops.
 * Otherwise collectChanges fills a change map, scores are computed only when that map is
 * non-empty, and SyviNexStartJob then runs on the main thread.
 */
package app.game.syvinex

import app.clothes.data.ClothesCategoryIndex
import app.clothes2.ClothesSelectionState
import app.game.level.ClothesInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class LoadSelectedClothesCoroutine(
    private val activity: RenriMexActivity,
    private val isMale: Boolean,
    private val clothesRepository: ClothesCategoryIndex,
    private val category: String?,
    private val gameRules: ClothesSelectionState,
    private val targetClothesId: ClothesInfo
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the coroutine-lambda form just forwards to the plain invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val userProfile = activity.viewModel.getUserProfile()
        val requestedItems = activity.viewModel.requestData(isMale)
        val categoryKey = category ?: "tops"
        val categoryItems = clothesRepository.findCategory(categoryKey).clothesList
        var targetClothing: ClothesUIUnitInfo? = null
        for (item in categoryItems) {
            if (item.id == targetClothesId.id) {
                targetClothing = item
                break
            }
        }
        if (targetClothing == null || userProfile == null) {
            withContext(Dispatchers.Main) {
                WorkRemovedDialogFragment(activity).invoke()
            }
            return
        }
        val changes = HashMap<String, app.clothes2.UnitSelection?>()
        gameRules.collectChanges(
            changes,
            targetClothing,
            requestedItems,
            userProfile,
            clothesRepository
        )
        if (changes.isNotEmpty()) {
            RenriMexActivity.computeScores(activity, gameRules, changes)
        }
        withContext(Dispatchers.Main) {
            SyviNexStartJob(activity).invoke()
        }
    }
}
