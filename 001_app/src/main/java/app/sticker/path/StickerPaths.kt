package app.sticker.path

import app.avatar.render.AvatarUtils
import app.common.IntPair
import java.io.File
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/** Where a downloaded sticker (pair of avatar and sticker) comes from and is kept. */
object StickerPaths {
    /** The local copy of the sticker's remote image, named after its file. */
    @JvmStatic
    fun getLocalPath(pair: IntPair): String {
        val sticker = pair.second as StickerItemInfo
        val name = File(sticker.file).name.substringBeforeLast('.')
        return AvatarUtils.getSelvolixDir() + File.separator + ".remote" + File.separator + name + ".png"
    }

    /** The url the sticker's image is downloaded from. */
    @JvmStatic
    fun getRemoteUrl(pair: IntPair): String = (pair.second as StickerItemInfo).remoteEmojiUrl
}
