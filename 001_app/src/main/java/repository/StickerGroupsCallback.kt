package repository

import app.privario.StickerListResult

/** Told when the sticker list config (its groups) has loaded (selvolix.select.StickerListCallback). */
interface StickerGroupsCallback {
    fun onStickerGroupsLoaded(result: StickerListResult)
}
