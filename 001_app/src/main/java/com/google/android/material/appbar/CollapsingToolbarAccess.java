package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

/** Reaches CollapsingToolbarLayout's package field lastInsets for the insets listener the app merged into its callbacks. */
public final class CollapsingToolbarAccess {
    private CollapsingToolbarAccess() {}

    public static WindowInsetsCompat getLastInsets(CollapsingToolbarLayout layout) { return layout.lastInsets; }

    public static void setLastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat insets) { layout.lastInsets = insets; }
}
