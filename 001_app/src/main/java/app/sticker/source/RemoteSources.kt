package app.sticker.source

import app.clothes2.ClothesSelectionState
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/** The Glide model of a sticker image (a fetcher of its rendered or downloaded file). */
typealias ImageLoaderSource<T> = ImageDataFetcher

/** The sticker as downloaded for this avatar, for the picker lists. */
fun createRemoteSource(sticker: StickerItemInfo, avatar: ClothesSelectionState): ImageDataFetcher =
    StickerSourceFactory.createRemoteSource(sticker, avatar)
