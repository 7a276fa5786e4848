/*
 * Drives a level's setup from loading through layout, passing one ClothesSelectionState through
 * every step. The selection must be filled by ClothesLoadCoroutine before the layout reads it.
 * Each withContext call is awaited, so the steps run strictly in order. Implementing a suspend
 * lambda over CoroutineScope lets the class be launched directly, and invoke just calls run.
 */
package app.game.syvinex

import app.clothes2.ClothesSelectionState
import app.game.level.GameLevelInfo
import sato.ResourceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.game.RenriMexActivity

/**
 * 主流程实现
 */

internal class GameSetupCoroutine(
    private val activity: RenriMexActivity,
    private val levelInfo: GameLevelInfo,
    private val selection: ClothesSelectionState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Style, format and clothes list load on IO. The selection is filled on Main, resources are
     * prefetched, and the layout runs on Main only if everything loaded. Otherwise nothing is
     * shown.
     */
    suspend fun run() {
            val artStyleInfo = withContext(Dispatchers.IO) {
                ArtStyleLoadCoroutine(2).run()
            }

            val avatarFormat = withContext(Dispatchers.IO) {
                AvatarFormatLoadCoroutine(2).run()
            }

          val clothesListResult =  withContext(Dispatchers.IO) {
                ClothesListLoadCoroutine(levelInfo.isBoy).run()
            }
            // This step runs on Main because ClothesLoadCoroutine may call activity.prepareClothes
            // and fills the shared selection.
            val unitList = withContext(Dispatchers.Main) {
                ClothesLoadCoroutine(
                    levelInfo,
                    activity,
                    selection,
                    avatarFormat,
                    artStyleInfo,
                    clothesListResult
                ).run()
            }
            // Only the units ResourceLoader reports as loadable are prefetched and later checked.
            val clothesList = ResourceLoader.filterLoadable(unitList!!)

            withContext(Dispatchers.IO) {
                ArtStyleSaveCoroutine(clothesList, artStyleInfo).run()
            }


            // The layout gets the full unitList, not the filtered clothesList; the filtered list
            // only decides whether the layout runs at all.
            if (ResourceLoader.allLoaded(clothesList, artStyleInfo!!)) {
                withContext(Dispatchers.Main) {
                    SyviNexLayoutCoroutine(activity, selection, unitList, clothesListResult).run()
                }
            }
        }
}
