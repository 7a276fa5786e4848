package ui.image

/**
 * A size for an image view in dp: width, height and its bottom margin.
 */
data class ImageLayoutSpec(val width: Float, val height: Float, val bottomMargin: Float)
