package it.sephiroth.android.library.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Not a library class: reaches ImageViewTouchBase's protected members (package access) for the
 * app's merged animation and runnable classes (app.task.AnimationListener kind 0).
 */
public final class ImageZoomAccess {
    private ImageZoomAccess() {
    }

    /** The supplementary (user) matrix. */
    public static Matrix suppMatrix(ImageViewTouchBase view) {
        return view.mSuppMatrix;
    }

    /** The translation that centres the image in both directions for this matrix. */
    public static RectF getCenter(ImageViewTouchBase view, Matrix matrix) {
        return view.getCenter(matrix, true, true);
    }

    public static void postTranslate(ImageViewTouchBase view, float dx, float dy) {
        view.postTranslate(dx, dy);
    }
}
