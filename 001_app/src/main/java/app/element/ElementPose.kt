/*
 * Same shape as ElementEmoji: a StickerEntry identified by the sticker's file whose buildElement
 * gets a fetcher from StickerSourceFactory using the sticker and avatar state.
 */
package app.element

import app.clothes2.ClothesSelectionState
import app.sticker.source.ImageDataFetcher
import app.sticker.source.StickerSourceFactory
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

data class ElementPose(val stickerItemInfo: StickerItemInfo, override val avatarInfo: ClothesSelectionState) : StickerEntry {
    override fun getId(): String = stickerItemInfo.file

    override fun buildElement(): ImageDataFetcher = StickerSourceFactory.createStickerSource(stickerItemInfo, avatarInfo)

    override val stickerInfo: StickerItemInfo
        get() = stickerItemInfo

}
