package app.gamelevel

import app.model2.LevelInfo

/**
 * Prepares the outfit for the given level info.
 */
suspend fun SyviNexViewModel.stateUpdateCoroutine(info: LevelInfo) {
    prepareOutfit(info)
}
