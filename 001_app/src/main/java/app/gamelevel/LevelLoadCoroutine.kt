package app.gamelevel

import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import config.FeatureConfig
import flags.ConfigAccessFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the game level: publishes the outfit list for the current game mode, loads the profile
 * and game data on the IO dispatcher and resolves the starting level index.
 */
suspend fun SyviNexViewModel.levelLoadCoroutine(levelIndex: Int?, reload: Boolean) {
    ConfigAccessFlag.accessed = true
    // The enable_gamemap flag picks which loader supplies the outfit list.
    outfitList.l(
        if (FeatureConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) {
            EditorViewHolder.getInstance().container.mapLoader.value.loadLevels()
        } else {
            EditorViewHolder.getInstance().container.structureLoader.value.loadLevels()
        }
    )

    levelConfig.l(EditorViewHolder.getInstance().root.configSource.load())

    // Profile and game data load one after the other on the IO dispatcher, so the profile is
    // published before the game data load starts.
    val misc = withContext(Dispatchers.IO) { ProfileLoader.load() }
    userProfile.l(misc)
    val gameData = withContext(Dispatchers.IO) { GameDataLoader.load() }
    gameState.l(gameData)
    // An explicit levelIndex wins; otherwise the saved index is read from "dress_up_game_sp",
    // using the game-map key and default 1 when enable_gamemap is on, or "game_level" and default
    // 0 when it is off.
    val finalLevel = if (levelIndex != null) {
        levelIndex
    } else {
        ConfigAccessFlag.accessed = true
        val pref = if (FeatureConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) "game_map_level" else "game_level"
        ConfigAccessFlag.accessed = true
        PreferenceUtils.getInt(
            if (FeatureConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) 1 else 0,
            "dress_up_game_sp",
            pref
        )
    }

    onIndexChanged(finalLevel, reload)
}
