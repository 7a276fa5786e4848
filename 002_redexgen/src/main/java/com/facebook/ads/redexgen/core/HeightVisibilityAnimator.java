/*
 * Shows and hides a view by changing its layout height, either at once or through a ValueAnimator.
 * Showing moves the height from height to targetHeight, and hiding moves it back, with state
 * tracking SHOWN, SHOWING, HIDING or HIDDEN. Each animated call replaces the running animator. The
 * listeners it attaches receive this instance and reach its fields through the static helpers.
 */
package com.facebook.ads.redexgen.core;

import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

public final class HeightVisibilityAnimator implements VisibilityAnimator {
    public final int duration;
    /**
     * Height used when hidden; it is not final because setHeight can change it for later calls.
     */
    public int height;
    public final int targetHeight;
    public final View view;
    public VisibilityState state = VisibilityState.SHOWN;
    @Nullable
    public ValueAnimator animator;

    public HeightVisibilityAnimator(View view, int duration, int height, int targetHeight) {
        this.view = view;
        this.duration = duration;
        this.height = height;
        this.targetHeight = targetHeight;
    }

    /**
     * Builds an int animator over from..to with the set duration, and frame updates go to a
     * HeightUpdateListener for the view; the caller adds the end listener and starts it.
     */
    private ValueAnimator createAnimator(int from, int to, View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(this.duration);
        valueAnimator.addUpdateListener(new HeightUpdateListener(this, view));
        return valueAnimator;
    }

    public static ValueAnimator getAnimator(HeightVisibilityAnimator owner) {
        return owner.animator;
    }

    public static ValueAnimator setAnimator(HeightVisibilityAnimator owner, ValueAnimator valueAnimator) {
        owner.animator = valueAnimator;
        return valueAnimator;
    }

    public static View getView(HeightVisibilityAnimator owner) {
        return owner.view;
    }

    public static VisibilityState setState(HeightVisibilityAnimator owner, VisibilityState state) {
        owner.state = state;
        return state;
    }

    public static void runShow(HeightVisibilityAnimator owner, boolean animate) {
        owner.show(animate);
    }

    public static void runHide(HeightVisibilityAnimator owner, boolean animate) {
        owner.hide(animate);
    }

    private void show(boolean animate) {
        if (animate) {
            // Listeners are removed before cancel so that the old animator's cancel and end
            // callbacks do not reach its listeners and overwrite the state set below.
            if (this.animator != null) {
                this.animator.removeAllListeners();
                this.animator.cancel();
            }
            this.state = VisibilityState.SHOWING;
            // Always starts from the hidden height, not the current one; with height 0 and
            // targetHeight 200 the view goes from 0 to 200 even if a hide was halfway done.
            this.animator = createAnimator(this.height, this.targetHeight, this.view);
            this.animator.addListener(new HeightShowListener(this));
            this.animator.start();
            return;
        }
        // Without animation the shown height is applied directly and the state becomes SHOWN at
        // once.
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = this.targetHeight;
        this.view.setLayoutParams(layoutParams);
        ViewUtils.requestLayout(this.view);
        this.state = VisibilityState.SHOWN;
    }

    private void hide(boolean animate) {
        ViewUtils.prepareLayer(this.view);
        if (animate) {
            if (this.animator != null) {
                this.animator.removeAllListeners();
                this.animator.cancel();
            }
            this.state = VisibilityState.HIDING;
            // Runs the reverse range, from targetHeight down to height, for example 200 to 0.
            this.animator = createAnimator(this.targetHeight, this.height, this.view);
            this.animator.addListener(new HeightHideListener(this));
            this.animator.start();
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = this.height;
        this.view.setLayoutParams(layoutParams);
        this.state = VisibilityState.HIDDEN;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    @Override // com.facebook.ads.redexgen.core.VisibilityAnimator
    public final void animateVisibility(boolean animate, boolean visible) {
        if (visible) {
            show(animate);
        } else {
            hide(animate);
        }
    }

    @Override // com.facebook.ads.redexgen.core.VisibilityAnimator
    public final VisibilityState getState() {
        return this.state;
    }

    @Override // com.facebook.ads.redexgen.core.VisibilityAnimator
    public final void cancel() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }
}
