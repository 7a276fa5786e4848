/*
 * Fetches the sticker list synchronously from the editor's sticker config loader and casts it to
 * StickerListResult.
 */
package app.avatar6

import app.privario.EditorViewHolder as AvatarManager
import app.privario.EditorViewHolder
import app.privario.StickerListResult
import photo.loader.ResourceLoader
import photo.loader.ResourceLoader as StickerSource

internal fun loadAvatarCoroutine(): StickerListResult {
    val result: Any =
        ((AvatarManager.getInstance().sticker as ResourceLoader).loader as StickerSource).loadSync()
    return result as StickerListResult
}

// The editor's sticker config loader (ResourceLoader kind 3) under the names this load uses.
private val EditorViewHolder.sticker: Any get() = repositories.stickerConfig
private val ResourceLoader.loader: Any get() = this
/**
 * Throws if the loader holds no value yet. The cast in loadAvatarCoroutine throws if the value has
 * another type.
 */
private fun ResourceLoader.loadSync(): Any = getValue()!!
