package app.element

import app.clothes2.ClothesSelectionState
import app.sticker.source.ImageDataFetcher
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * A sticker element (an emoji or a pose) drawn with one avatar; getId names it by its sticker
 * file and buildElement makes the source that renders it.
 */
interface StickerEntry {
    val avatarInfo: ClothesSelectionState
    val stickerInfo: StickerItemInfo

    fun getId(): String

    fun buildElement(): ImageDataFetcher
}
