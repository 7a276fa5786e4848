package app.avatar6

import avatars.AvatarManager
import sticker.StickerListResult
import stickerloader.ResourceLoader
import stickersource.StickerSource

/**
 * Loads on the calling thread; the casts throw if the sticker loader is another type.
 */
internal fun loadAvatarCoroutine(): StickerListResult {
    val result: Any =
        ((AvatarManager.getInstance().sticker as ResourceLoader).loader as StickerSource).loadSync()
    return result as StickerListResult
}
