package stickerimage

import app.clothes2.ClothesSelectionState
import app.sticker.source.StickerSourceFactory
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

object StickerImageKeys {
    /** The Glide model of a sticker's still image rendered with the avatar. */
    @JvmStatic
    fun staticImage(stickerInfo: StickerItemInfo, avatarInfo: ClothesSelectionState): Any =
        StickerSourceFactory.createStickerSource(stickerInfo, avatarInfo)
}
