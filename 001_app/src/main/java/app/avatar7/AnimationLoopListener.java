/*
 * Keeps a Lottie animation looping over a fixed frame window: each time the animator repeats, the
 * view's playable range is reset to frames 60 through 180, so later passes skip the frames before
 * 60. The stored mode is read by every callback, but no callback behaves differently for any mode
 * value.
 */
package app.avatar7;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationLoopListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;
    public final int mode;

    public AnimationLoopListener(LottieAnimationView view, int index) {
        this.mode = index;
        this.animationView = view;
    }

    @Override 
    public final void onAnimationCancel(Animator animation) {
        int currentMode = this.mode;
    }

    @Override 
    public final void onAnimationEnd(Animator animation) {
        int currentMode = this.mode;
    }

    @Override 
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                this.animationView.setMinAndMaxFrame(60, 180);
                break;
            default:
                this.animationView.setMinAndMaxFrame(60, 180);
                break;
        }
    }

    @Override 
    public final void onAnimationStart(Animator animation) {
        int currentMode = this.mode;
    }
}
