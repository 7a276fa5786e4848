package app.privario

import app.sticker.StickerGroup

/** The sticker config: its groups (tabs), in config order. */
class StickerListResult {
    @JvmField
    var groupList: List<StickerGroup> = ArrayList()

    fun getStickerGroupInfoList(): List<StickerGroup> = groupList

    /** groupList under the name the sticker loaders read. */
    val groups: List<StickerGroup> get() = groupList

    /** Every sticker of the config by its id. */
    val stickerMap: Map<String, mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo>
        get() = groupList.flatMap { it.items }.associateBy { it.id }
}
