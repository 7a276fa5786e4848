package app.editor

import app.privario.StickerListResult

/** Told that the sticker config has loaded (UnlockCallbackA, through StickerLoadCallback). */
interface AvatarDataListener {
    fun onDataReady(stickers: StickerListResult?)
}
