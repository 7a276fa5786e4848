// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Marks the view shown when the show animation ends. */
public final class HeightShowListener extends AnimatorListenerAdapter {
    public final HeightVisibilityAnimator owner;
    public HeightShowListener(HeightVisibilityAnimator owner) { this.owner = owner; }
    @Override
    public void onAnimationEnd(Animator animation) {
        HeightVisibilityAnimator.setState(this.owner, VisibilityState.SHOWN);
        HeightVisibilityAnimator.setAnimator(this.owner, null);
    }
}
