package stickerstate

import app.clothes2.ClothesSelectionState
import app.common.IntPair
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * One sticker rendered with one avatar: the pair the share card's image, cache and download are keyed on,
 * and the (avatar, sticker) pair the share writer (StickerImageListener, ExportLambda) reads.
 */
class StickerShareState(@JvmField val avatarInfo: ClothesSelectionState, @JvmField val stickerInfo: StickerItemInfo) : IntPair(avatarInfo, stickerInfo)
