/*
 * Pairs a pose with a clothes selection as a Producer that turns both into a sticker source; two
 * items are equal only when both parts match.
 */
package app.state

import app.clothes2.ClothesSelectionState
import app.diy.model.Pose
import app.sticker.source.StickerSourceFactory
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

class ContentItem(val poseData: Pose, val avatarInfo: ClothesSelectionState) : Producer {
  val pose: Pose get() = poseData
  val clothes: ClothesSelectionState get() = avatarInfo

  /**
   * Builds a fresh StickerItemInfo on each call from the pose's file and url, so nothing is cached
   * between calls.
   */
  override fun getValue(): Any {
    val info = StickerItemInfo()
    info.materialPack = poseData.file
    info.previewPack = poseData.url
    info.needHeadInfo = true
    return StickerSourceFactory.createStickerSource(info, avatarInfo)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ContentItem) return false

    if (poseData != other.poseData) return false
    if (avatarInfo != other.avatarInfo) return false

    return true
  }

  override fun hashCode(): Int {
    // Example: a pose hash of 2 and a clothes hash of 5 give 31 * 2 + 5 = 67.
    var result = poseData.hashCode()
    result = 31 * result + avatarInfo.hashCode()
    return result
  }

  override fun toString(): String {
    return "ElementPose(poseData=$poseData, avatarInfo=$avatarInfo)"
  }
}
