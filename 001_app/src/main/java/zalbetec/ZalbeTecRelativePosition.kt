package zalbetec

/**
 * Where the avatar sits on a DIY sticker: its centre as fractions of the canvas, its longer side
 * as a fraction of the canvas width, and its rotation in degrees.
 */
data class ZalbeTecRelativePosition(
    val centerXPercent: Float,
    val centerYPercent: Float,
    val maxLengthPercent: Float,
    val rotation: Float
)
