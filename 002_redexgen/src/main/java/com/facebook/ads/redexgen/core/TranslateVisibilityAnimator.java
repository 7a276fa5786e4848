/*
 * Shows and hides a view by sliding its translationY between shownY and hiddenY, either at once or
 * through a ValueAnimator, and records the phase in state. Each animated call cancels and replaces
 * the previous animator. The listeners it attaches get this instance and use the static helpers to
 * reach its fields.
 */
package com.facebook.ads.redexgen.core;

import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;

public final class TranslateVisibilityAnimator implements VisibilityAnimator {
    public final int duration;
    public final int hiddenY;
    public final int shownY;
    public final View view;
    public VisibilityState state = VisibilityState.SHOWN;
    @Nullable
    public ValueAnimator animator;

    public TranslateVisibilityAnimator(View view, int duration, int shownY, int hiddenY) {
        this.view = view;
        this.duration = duration;
        this.shownY = shownY;
        this.hiddenY = hiddenY;
    }

    /**
     * Builds an int animator over from..to with the set duration and feeds frame values to a
     * TranslateUpdateListener for the view; callers add the end listener and start it.
     */
    private ValueAnimator createAnimator(View view, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(this.duration);
        valueAnimator.addUpdateListener(new TranslateUpdateListener(this, view));
        return valueAnimator;
    }

    public static ValueAnimator setAnimator(TranslateVisibilityAnimator owner, ValueAnimator valueAnimator) {
        owner.animator = valueAnimator;
        return valueAnimator;
    }

    public static View getView(TranslateVisibilityAnimator owner) {
        return owner.view;
    }

    public static VisibilityState setState(TranslateVisibilityAnimator owner, VisibilityState state) {
        owner.state = state;
        return state;
    }

    /**
     * Only the Animator listeners are removed; the update listener stays attached, and the
     * animator is not cancelled, only forgotten.
     */
    private void releaseAnimator() {
        if (this.animator != null) {
            this.animator.removeAllListeners();
            this.animator = null;
        }
    }

    public static void clearAnimator(TranslateVisibilityAnimator owner) {
        owner.releaseAnimator();
    }

    public static void runShow(TranslateVisibilityAnimator owner, boolean animate) {
        owner.show(animate);
    }

    public static void runHide(TranslateVisibilityAnimator owner, boolean animate) {
        owner.hide(animate);
    }

    private void show(boolean animate) {
        if (animate) {
            // Removing listeners first keeps the cancelled animator's cancel and end callbacks
            // from reaching its listeners and changing the state after it is set here.
            if (this.animator != null) {
                this.animator.removeAllListeners();
                this.animator.cancel();
            }
            this.state = VisibilityState.SHOWING;
            // The slide always begins at hiddenY; with shownY 0 and hiddenY 300 it runs from 300
            // to 0 whatever the current offset is.
            this.animator = createAnimator(this.view, this.hiddenY, this.shownY);
            this.animator.addListener(new TranslateShowListener(this));
            this.animator.start();
            return;
        }
        this.view.setTranslationY(this.shownY);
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
            // Hiding runs the opposite range, for example 0 to 300.
            this.animator = createAnimator(this.view, this.shownY, this.hiddenY);
            this.animator.addListener(new TranslateHideListener(this));
            this.animator.start();
            return;
        }
        // Without animation the offset jumps to hiddenY and the state becomes HIDDEN at once.
        this.view.setTranslationY(this.hiddenY);
        this.state = VisibilityState.HIDDEN;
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
