package app.state

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

// StickerItemInfo's pose file and remote url under the names the producers set
internal var StickerItemInfo.materialPack: String
    get() = file
    set(value) { file = value }
internal var StickerItemInfo.previewPack: String
    get() = remoteEmojiUrl
    set(value) { remoteEmojiUrl = value }
