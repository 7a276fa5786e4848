package app.defaults

import app.coin.price.PurchaseStore
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/** Whether a sticker (a pose) still waits for its unlock video: marked for it and not yet unlocked
 * (VideoUnlockFragment records a pose's unlock under its file). */
object DefaultSets {
    @JvmStatic
    fun isLocked(info: StickerItemInfo): Boolean =
        info.videoUnlock && !PurchaseStore.isVideoUnlocked("pose", info.file)
}
