package app.avatar4

import dimens.ViewDimens

/** The size a rendered portrait is cropped to: the full view size, with square corners. */
internal object ImageLoader {
    const val targetWidth: Int = ViewDimens.width
    const val targetHeight: Int = ViewDimens.height
    const val cornerRadius: Float = 0f
}
