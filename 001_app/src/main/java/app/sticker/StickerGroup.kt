package app.sticker

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/** One tab of the sticker list: its tag name and the stickers under it, in config order. */
class StickerGroup {
    @JvmField var name: String = ""
    @JvmField var items: List<StickerItemInfo> = ArrayList()

    fun items(): List<StickerItemInfo> = items

    /** items under the names the sticker list code reads them by. */
    val stickerItemInfoList: List<StickerItemInfo>
        @JvmName("stickerItemInfoListValue") get() = items
    fun getStickerItemInfoList(): List<StickerItemInfo> = items
}
