package dimens

import app.avatar4.ScreenUtils

/**
 * The size and scale the full-body avatar is rendered and saved at (saving, portrait loading): the
 * 720x1080 canvas the home pose is rendered on. The editor's avatar view (AvatarView) draws that
 * canvas at the default size: a third of the screen high, as its avatar area is 33% to 45% of the
 * screen (CreateAvatarActivity), so the whole figure shows in the face and in the clothes editor.
 */
object ViewDimens {
    const val width: Int = 720
    const val height: Int = 1080
    const val scale: Float = 1f
    /** The scale, as ImageOptions.setDimensions takes it first. */
    const val frame: Float = scale

    @JvmField val defaultHeight: Int = ScreenUtils.getScreenHeight() / 3
    @JvmField val defaultWidth: Int = defaultHeight * width / height
    @JvmField val defaultScale: Float = defaultHeight.toFloat() / height
}
