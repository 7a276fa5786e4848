/*
 * Pairs an emoji with a clothes selection as a Producer; getValue builds a sticker source from the
 * emoji's file and preview url plus the selection, marked as needing head info.
 */
package app.state

import app.clothes2.ClothesSelectionState
import app.diy.model.Emoji
import app.sticker.source.StickerSourceFactory
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

class TextItem(val emoji: Emoji, val avatarInfo: ClothesSelectionState) : Producer {

  override fun getValue(): Any {
    val info = StickerItemInfo()
    info.materialPack = emoji.file
    info.previewPack = emoji.previewUrl
    info.needHeadInfo = true
    return StickerSourceFactory.createStickerSource(info, avatarInfo)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is TextItem) return false

    if (emoji != other.emoji) return false
    if (avatarInfo != other.avatarInfo) return false

    return true
  }

  override fun hashCode(): Int {
    // Both fields feed the hash as 31 * emoji hash + selection hash, matching the two fields that
    // equals compares.
    var result = emoji.hashCode()
    result = 31 * result + avatarInfo.hashCode()
    return result
  }

  override fun toString(): String {
    return "ElementEmoji(emoji=$emoji, avatarInfo=$avatarInfo)"
  }
}
