package app.privario

import app.clothes2.ClothesSelectionState

/**
 * What saving an avatar needs: the avatar, the size and background colour of its picture, the
 * template it is drawn with (key and variant) and the render binding, and whether the saved avatar
 * becomes the selected one.
 */
class SaveParams(
    @JvmField val avatarInfo: ClothesSelectionState,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val templateKey: Any?,
    @JvmField val templateVariant: Any?,
    @JvmField val binding: Any?,
    @JvmField val notifyUpdate: Boolean
)
