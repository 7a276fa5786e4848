package dimens

/**
 * The size and scale the full-body avatar is rendered and saved at (avatar view, saving, portrait
 * loading). Same 720x1080 canvas the home pose is rendered on.
 */
object ViewDimens {
    const val width: Int = 720
    const val height: Int = 1080
    const val scale: Float = 1f
    /** The scale, as ImageOptions.setDimensions takes it first. */
    const val frame: Float = scale

    const val defaultWidth: Int = width
    const val defaultHeight: Int = height
    const val defaultScale: Float = scale
}
