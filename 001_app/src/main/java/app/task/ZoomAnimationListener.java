/*
 * Drives a zoom animation: each update sets the view's scale to the animated value about a fixed
 * focus point and requests a redraw on the next frame.
 */
package app.task;

import android.animation.ValueAnimator;

import it.sephiroth.android.library.imagezoom.ImageZoomAccess;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float focusX;
    public final float focusY;
    public final ImageViewTouchBase view;

    public ZoomAnimationListener(final ImageViewTouchBase view, final float focusX, final float focusY) {
        this.view = view;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The value is used as an absolute scale, not a change, so the animator's start and end
        // values must be scales.
        final float value = (float) animation.getAnimatedValue();
        ImageZoomAccess.zoomTo(view, value, focusX, focusY);
        view.postInvalidateOnAnimation();
    }
}
