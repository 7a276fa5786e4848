package common

import app.privario.StickerListResult

/** Told once the sticker lists are loaded (MultiCallback: the sticker picker's first load). */
interface StickerLoadCallback {
    fun onStickersLoaded(result: StickerListResult)
}
