/*
 * Pairs a sticker item with avatar clothes state as a StickerEntry; its ID is the sticker's file,
 * and buildElement asks StickerSourceFactory for a fetcher built from both.
 */
package app.element

import app.clothes2.ClothesSelectionState
import app.sticker.source.ImageDataFetcher
import app.sticker.source.StickerSourceFactory
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

data class ElementEmoji(val stickerItemInfo: StickerItemInfo, override val avatarInfo: ClothesSelectionState) : StickerEntry {
    override val stickerInfo: StickerItemInfo
        get() = stickerItemInfo

    override fun getId(): String = stickerItemInfo.file

    override fun buildElement(): ImageDataFetcher = StickerSourceFactory.createStickerSource(stickerItemInfo, avatarInfo)

}
