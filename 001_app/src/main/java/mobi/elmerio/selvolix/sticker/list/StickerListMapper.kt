/*
 * Converts sticker data for the sticker list. Mode 0 turns a DIY sticker list into a title row
 * followed by one entry per sticker; an empty list gives an empty result with no title. Mode 1
 * tests whether a sticker has been released.
 */
package mobi.elmerio.selvolix.sticker.list

import app.di.BaseApplication
import app.zalbetec.items.ZalbeTecEntry
import app.zalbetec.items.TitleEntry
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache

class StickerListMapper(val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (mode) {
        0 -> ArrayList<Any>().apply {
            val stickers = p1 as List<ZalbeTecDbInfo>
            if (stickers.isNotEmpty()) {
                val title = BaseApplication.getInstance().getString(
                    R.string.combotext_my_creation
                )
                this.add(TitleEntry(title))
                for (sticker in stickers.toList()) {
                    this.add(ZalbeTecEntry(sticker))
                }
            }
        }
        else -> (p1 as StickerItemInfo).run {
            // A releaseTime of 0 counts as released. Otherwise the sticker is released once the
            // current time reaches it, or when the unlock cache reports it released.
            releaseTime == 0L || System.currentTimeMillis() >= releaseTime || UnlockCache.isReleased(id, DecorationCategory.STICKER)
        }
    }

    companion object {
        val diyListMapper = StickerListMapper(0)
        val expiredStickerFilter = StickerListMapper(1)
    }
}
