/*
 * Exposes ScrimInsetsFrameLayout's package-level insets rect, inset foreground and insets-changed
 * hook, so an insets listener outside the package can read or replace the stored insets, check for
 * a foreground, and then notify the layout through its own hook.
 */
package com.google.android.material.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.view.WindowInsetsCompat;

/** Reaches ScrimInsetsFrameLayout's package fields for the insets listener the app merged into its callbacks. */
public final class ScrimInsetsAccess {
    private ScrimInsetsAccess() {}

    public static Rect getInsets(ScrimInsetsFrameLayout layout) { return layout.insets; }

    public static void setInsets(ScrimInsetsFrameLayout layout, Rect insets) { layout.insets = insets; }

    public static Drawable getInsetForeground(ScrimInsetsFrameLayout layout) { return layout.insetForeground; }

    public static void onInsetsChanged(ScrimInsetsFrameLayout layout, WindowInsetsCompat insets) {
        layout.onInsetsChanged(insets);
    }
}
