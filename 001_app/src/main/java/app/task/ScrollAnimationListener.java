/*
 * Pans an image view by two animators, one per axis. On each update it applies only the change
 * since the previous update, so the animated values act as cumulative offsets. Both animators are
 * read on every update of whichever animator this listens to.
 */
package app.task;

import android.animation.ValueAnimator;

import it.sephiroth.android.library.imagezoom.ImageZoomAccess;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animatorX;
    public final ValueAnimator animatorY;
    public final ImageViewTouchBase view;
    /**
     * Both start at zero, so the animators need to start at zero too, or the first update jumps by
     * their start values.
     */
    public float lastX = 0;
    public float lastY = 0;

    public ScrollAnimationListener(final ImageViewTouch view, final ValueAnimator animatorX, final ValueAnimator animatorY) {
        this.view = view;
        this.animatorX = animatorX;
        this.animatorY = animatorY;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        final float valueX = (float) animatorX.getAnimatedValue();
        final float valueY = (float) animatorY.getAnimatedValue();
        final float diffX = valueX - lastX;
        final float diffY = valueY - lastY;
        // E.g. X values 0, 30 and 45 give pans of 30 and then 15.
        ImageZoomAccess.panBy(view, diffX, diffY);
        lastX = valueX;
        lastY = valueY;
        view.postInvalidateOnAnimation();
    }
}
