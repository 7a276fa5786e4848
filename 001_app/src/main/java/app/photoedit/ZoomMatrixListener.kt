package app.photoedit

import android.graphics.Matrix
import app.shape.BaseShape
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView

/**
 * Moves every shape over the photo by the same change as the photo's zoom, so the shapes stay
 * where they were placed on the picture.
 */
class ZoomMatrixListener(private val presenter: ShapeEditPresenter) : GLZoomImageView.OnMatrixChangeListener {
    override fun onMatrixChanged(delta: Matrix) {
        for (shape in presenter.shapeContainer.shapes) {
            (shape as BaseShape).setPoints(BaseShape.transformPoints(delta, shape.points))
        }
        presenter.shapeContainer.postInvalidate()
    }
}
