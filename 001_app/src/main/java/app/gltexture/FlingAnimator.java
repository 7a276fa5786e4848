/*
 * Drives a decaying fling on a GLZoomImageView. On each animation frame the stored velocity is
 * passed to flingBy and then scaled by 0.9. The animator cancels itself once flingBy reports
 * failure or the speed drops below 1. The duration set in the constructor bounds the run if
 * neither happens.
 */
package app.gltexture;

import android.animation.ValueAnimator;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView;

public final class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener
{

    public final GLZoomImageView view;
    public final float[] velocity;

    public FlingAnimator(final GLZoomImageView view, final float velocityX, final float velocityY)
    {
        this.view = view;
        setFloatValues(0f, 1f);
        setDuration(1000000L);
        addUpdateListener(this);
        velocity = new float[]{velocityX, velocityY};
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation)
    {
        boolean success = view.flingBy(velocity[0], velocity[1]);
        velocity[0] *= 0.9f;
        velocity[1] *= 0.9f;
        float dx = 0f - velocity[0];
        float dy = 0f - velocity[1];
        // Only the length matters, since negating both parts keeps it. A start of 100 falls below
        // 1 after 44 updates, because 100 × 0.9^44 ≈ 0.97.
        if (success && !((float) Math.sqrt(dy * dy + dx * dx) < 1f))
        {
            return;
        }
        animation.cancel();
    }

}
