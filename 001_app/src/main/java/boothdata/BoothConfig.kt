package boothdata

import background.BackgroundSettings

/**
 * Photo-booth pairing: backgroundStickerMap maps a background-name key to the sticker id shown on
 * it, stickerSettings holds settings per sticker id. Both are filled by whoever loads the booth
 * configuration.
 */
object BoothConfig {
    val backgroundStickerMap = LinkedHashMap<String, String>()
    val stickerSettings = HashMap<String, BackgroundSettings>()
}
