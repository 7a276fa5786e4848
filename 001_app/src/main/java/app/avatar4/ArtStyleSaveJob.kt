/*
 * Wraps ResourceLoader.prefetchAndWait for the given units and art style config, so a coroutine
 * suspends until the prefetch finishes.
 */
package app.avatar4

import app.model2.ConfigHolder
import sato.ResourceLoader
import sato.UnitInfo

/**
 * 预加载画风所需的资源，作为协程体执行。
 */
class ArtStyleSaveJob(
    private val argList: ArrayList<UnitInfo>,
    private val artStyleInfo: ConfigHolder
) {

    suspend fun run() {
        ResourceLoader.prefetchAndWait(argList, artStyleInfo)
    }
}
