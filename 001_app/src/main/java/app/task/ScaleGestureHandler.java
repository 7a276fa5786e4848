/*
 * Pinch listener for an ImageViewTouch that turns scale events into zooms about the gesture focus,
 * clamped between slightly below the view's minimum scale and its maximum. The scaleStarted flag
 * carries across events: while scaling is enabled, the first event only sets it, and later events
 * with a nonzero span change both zoom and mark the view as user-scaled.
 */
package app.task;

import android.view.ScaleGestureDetector;

import it.sephiroth.android.library.imagezoom.ImageZoomAccess;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ScaleGestureHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ImageViewTouch view;
    /**
     * Not reset anywhere in this class, so once set it stays set for later gestures handled by
     * this instance.
     */
    public boolean scaleStarted;

    public ScaleGestureHandler(ImageViewTouch imageViewTouch) {
        this.scaleStarted = false;
        this.view = imageViewTouch;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        float spanDelta = scaleGestureDetector.getCurrentSpan() - scaleGestureDetector.getPreviousSpan();
        ImageViewTouch imageViewTouch = this.view;
        float scale = imageViewTouch.getScale() * scaleFactor;
        if (ImageZoomAccess.scaleEnabled(imageViewTouch)) {
            // The first scale event of a gesture only arms the handler
            if (this.scaleStarted && spanDelta != 0.0f) {
                ImageZoomAccess.setUserScaled(imageViewTouch, true);
                // The lower bound is minScale minus 0.1, which lets a pinch overshoot slightly
                // below the minimum; e.g. min 1.0, scale 1.0 and factor 0.8 give 0.8, which is
                // raised to 0.9.
                ImageZoomAccess.zoomTo(imageViewTouch, Math.min(imageViewTouch.getMaxScale(), Math.max(scale, imageViewTouch.getMinScale() - 0.1f)), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                imageViewTouch.invalidate();
                return true;
            }
            if (!this.scaleStarted) {
                this.scaleStarted = true;
            }
        }
        return true;
    }
}
