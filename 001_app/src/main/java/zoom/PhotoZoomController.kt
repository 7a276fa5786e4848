package zoom

import android.graphics.Matrix

/** Zooms a photo with a matrix, up to maxScale. */
abstract class PhotoZoomController {
    @JvmField
    var maxScale: Float = 3.0f
    @JvmField
    val scaleMatrix = Matrix()

    /** The current scale along x of scaleMatrix. */
    fun currentScale(): Float {
        val values = FloatArray(9)
        scaleMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** Applies scaleMatrix to the view. */
    abstract fun updateMatrix()
}
