package app.model

/**
 * Where the avatar sits in a goods preview pose: its offset and rotation and the size it is
 * drawn at (GoodsConstants.posePositions).
 */
data class PoseInfo(val offsetX: Float, val offsetY: Float, val rotation: Float, val width: Int, val height: Int)
