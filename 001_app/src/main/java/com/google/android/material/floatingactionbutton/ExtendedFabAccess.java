package com.google.android.material.floatingactionbutton;

import androidx.core.view.ViewCompat;

/**
 * ExtendedFloatingActionButton's sizes: the collapsed ones are package-private (reached from its
 * package); the extended paddings are private, and the view's own paddings stand for them (they
 * are the same while the button is extended).
 */
public final class ExtendedFabAccess {
    private ExtendedFabAccess() {
    }

    public static int collapsedSize(ExtendedFloatingActionButton fab) {
        return fab.getCollapsedSize();
    }

    public static int collapsedPadding(ExtendedFloatingActionButton fab) {
        return fab.getCollapsedPadding();
    }

    public static int extendedPaddingStart(ExtendedFloatingActionButton fab) {
        return ViewCompat.getPaddingStart(fab);
    }

    public static int extendedPaddingEnd(ExtendedFloatingActionButton fab) {
        return ViewCompat.getPaddingEnd(fab);
    }
}
