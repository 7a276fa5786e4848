package app.avatar.loader

import app.avatar2.AvatarDefaults
import avatar.ResultTask

/**
 * One gender's lazily loaded config: the art style list (titleBar), the DIY clothes index
 * (defaults; container is the same loader) and the default avatar selection (resultTask; task is
 * the same loader).
 */
class GenderAssets(isBoy: Boolean) {
    @JvmField
    val titleBar: Any = AvatarDefaults(isBoy, 0)
    @JvmField
    val defaults: Any = AvatarDefaults(isBoy, 1)
    @JvmField
    val container: Any = defaults
    @JvmField
    val resultTask: Any = ResultTask(isBoy, 1)
    @JvmField
    val task: Any = resultTask
    /** The DIY clothes index loader under the name the parts map reads it by. */
    val resourceLoader: Any get() = container
    /** The default avatar selection loader. */
    val avatarLoader: Any get() = resultTask
    /** The face feature config loader (art style list, a ClothesListResult). */
    val clothesLoader: Any get() = titleBar

    /** The DIY clothes index and the face feature loaders under the names the unlock chains use. */
    val clothes: lazy.AbstractLoader get() = defaults as lazy.AbstractLoader
    val features: lazy.AbstractLoader get() = titleBar as lazy.AbstractLoader

    /** The DIY clothes index loader, typed for callers that load it. */
    fun getContainer(): app.config.DefaultConfigProvider = container as app.config.DefaultConfigProvider

    /** The clothes index loader as the game's Java preload bodies read it (the game reads this catalog). */
    @JvmField
    val first: Any = container
    /** The art style list loader, beside first (the home recommendation refreshes both stores). */
    @JvmField
    val second: Any = titleBar
    /** The face feature config loader (titleBar), as the portrait render's download step reads it. */
    @JvmField
    val avatarDefaults: Any = titleBar
}
