package zoom

import android.graphics.Matrix

/** Zooms a photo with a matrix, up to maxScale. */
abstract class PhotoZoomController {
    @JvmField
    var maxScale: Float = 3.0f
    @JvmField
    val scaleMatrix = Matrix()

    /** The zoomed image view, and the listener its long press is reported to (ZoomGestureListener kind 1). */
    @JvmField
    var imageView: android.view.View? = null
    @JvmField
    var longClickListener: android.view.View.OnLongClickListener? = null

    /** The current scale along x of scaleMatrix. */
    fun currentScale(): Float {
        val values = FloatArray(9)
        scaleMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** Applies scaleMatrix to the view. */
    abstract fun updateMatrix()
}
