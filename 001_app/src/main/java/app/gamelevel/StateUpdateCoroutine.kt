/*
 * Hands the chosen level info to prepareOutfit with this view model.
 */
package app.gamelevel

import app.game.level.GameLevelInfo

suspend fun SyviNexViewModel.stateUpdateCoroutine(info: GameLevelInfo) {
    prepareOutfit(this, info)
}
