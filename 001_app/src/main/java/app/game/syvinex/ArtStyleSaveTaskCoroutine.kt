/*
 * Suspends while ResourceLoader prefetches resources for the given units under one art style
 * config.
 */
package app.game.syvinex

import app.model2.ConfigHolder
import sato.ResourceLoader
import sato.UnitInfo

internal class ArtStyleSaveTaskCoroutine(
    private val clothesList: ArrayList<UnitInfo>,
    private val artStyleInfo: ConfigHolder
) {
    suspend fun run() {
            ResourceLoader.prefetchAndWait(clothesList, artStyleInfo)
    }
}
