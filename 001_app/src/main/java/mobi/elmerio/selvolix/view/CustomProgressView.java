/*
 * Shows a spinning image while something loads. startLoading makes the view visible and runs an
 * endless linear rotation; stopLoading cancels the rotation, resets the angle and removes the view
 * from layout. show and start call startLoading, and hide calls stopLoading. A single animator is
 * created on first use and reused by every later call.
 */
package mobi.elmerio.selvolix.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A loading indicator: its image turns round while loading and the view hides when loading
 * stops.
 */
public class CustomProgressView extends AppCompatImageView {
    /**
     * Stays null until the first startLoading, which is why stopLoading and onDetachedFromWindow
     * check it before cancelling.
     */
    private ObjectAnimator rotation;

    public CustomProgressView(Context context) {
        super(context);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        startLoading();
    }

    public void startLoading() {
        setVisibility(View.VISIBLE);
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            rotation.setDuration(1000L);
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
        }
        // Skips start when the animation is already running, so repeated calls don't restart the
        // turn from 0 degrees.
        if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    /** startLoading under the name the challenge join click uses. */
    public void start() {
        startLoading();
    }

    public void hide() {
        stopLoading();
    }

    public void stopLoading() {
        if (rotation != null) {
            rotation.cancel();
        }
        // Cancelling leaves the image at whatever angle it had reached, so this line puts it back
        // upright.
        setRotation(0f);
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animation when the view leaves the window; otherwise the animation
        // would keep running.
        if (rotation != null) {
            rotation.cancel();
        }
        super.onDetachedFromWindow();
    }
}
