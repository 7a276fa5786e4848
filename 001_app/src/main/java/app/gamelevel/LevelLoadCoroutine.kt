package app.gamelevel

import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.issue.IssueBridge as FeatureConfig
import app.core.ShopUtils as ConfigAccessFlag
import app.core.l
import app.sticker.ui.AvatarRepository2
import app.syvinex.SyviNexMapLoader
import app.syvinex.SyviNexStructureLoader
import app.game.level.GameLevelInfo
import lazy.AbstractLoader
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

// The read-once flag of the game switch (issue-84rt00ds7), as this loader names it.
private var ConfigAccessFlag.accessed: Boolean
    get() = gameEnabled
    set(value) { gameEnabled = value }

// The editor singleton's config loaders (variant 0: an AvatarRepository2 of variant 4 holds the
// structure loader in context and the map loader in listener; its root is the UiDelegateHolder).
@Suppress("UNCHECKED_CAST")
private val Any?.mapLoader: Lazy<SyviNexMapLoader> get() = (this as AvatarRepository2).listener as Lazy<SyviNexMapLoader>
@Suppress("UNCHECKED_CAST")
private val Any?.structureLoader: Lazy<SyviNexStructureLoader> get() = (this as AvatarRepository2).context as Lazy<SyviNexStructureLoader>
/** The home decoration config (ui_home_decoration): the backgrounds and decorations levels name by id. */
@Suppress("UNUSED_PARAMETER")
private val Any?.configSource: AbstractLoader get() = app.config.loader.ConfigFactory<app.decoration5.DecorationInfo>(7)
private fun AbstractLoader.load(): Any? = getValue()

/** The parsed levels of a level file (ModelCreator kind 12 per entry). */
@Suppress("UNCHECKED_CAST")
private fun AbstractLoader.loadLevels(): List<GameLevelInfo> = getValue() as List<GameLevelInfo>
