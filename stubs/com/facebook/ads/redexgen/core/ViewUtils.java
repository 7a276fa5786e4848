// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.view.View;

/** View helpers of the SDK. */
public final class ViewUtils {
    public static void requestLayout(View view) { view.requestLayout(); }
    /** Gives the view a hardware layer for the coming animation. */
    public static void prepareLayer(View view) { view.setLayerType(View.LAYER_TYPE_HARDWARE, null); }
}
