// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Applies each animated height to the view. */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HeightVisibilityAnimator owner;
    public final View view;
    public HeightUpdateListener(HeightVisibilityAnimator owner, View view) { this.owner = owner; this.view = view; }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = (Integer) animation.getAnimatedValue();
        this.view.setLayoutParams(layoutParams);
    }
}
