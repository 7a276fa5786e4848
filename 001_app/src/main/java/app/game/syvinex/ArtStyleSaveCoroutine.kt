package app.game.syvinex

import app.avatar3.ClothesUnitState
import app.model2.ArtStyle
import sato.ResourceLoader

internal class ArtStyleSaveCoroutine(
    private val clothesList: ArrayList<ClothesUnitState>,
    private val artStyleInfo: ArtStyle
) {
    /**
     * Returns only once prefetchAndWait has returned for these clothes and this style.
     */
    suspend fun run() {
        ResourceLoader.prefetchAndWait(clothesList, artStyleInfo)
    }
}
