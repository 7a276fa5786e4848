package mobi.elmerio.selvolix.photoeditor.addavatoon

/**
 * Written from its caller (SelectSelvolixActivity): the sticker categories FaceStickerViewModel's
 * stickerIndex names; the coin bar shows only on the pose category.
 */
object StickerItem {
    const val STICKER_CATEGORY_EMOJI = 0
    const val STICKER_CATEGORY_POSE = 1
}
