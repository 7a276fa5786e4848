package background

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/** One photo-booth background: the picture's url, the sticker shown on it and its settings. */
data class BackgroundItem(val backgroundUrl: String?, val sticker: StickerItemInfo, val settings: BackgroundSettings)
