// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.animation.ValueAnimator;
import android.view.View;

/** Applies each animated translationY to the view. */
public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TranslateVisibilityAnimator owner;
    public final View view;
    public TranslateUpdateListener(TranslateVisibilityAnimator owner, View view) { this.owner = owner; this.view = view; }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) { this.view.setTranslationY((Integer) animation.getAnimatedValue()); }
}
