package dimens

/** The small (thumbnail) render size: half of [ViewDimens] at half its scale. */
object ViewDimensSmall {
    const val width: Int = ViewDimens.width / 2
    const val height: Int = ViewDimens.height / 2
    const val scale: Float = ViewDimens.scale / 2
    /** The scale, as ImageOptions.setDimensions takes it first. */
    const val frame: Float = scale
}
