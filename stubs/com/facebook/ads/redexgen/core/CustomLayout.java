// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.widget.FrameLayout;

/** The SDK's base layout for its own views. */
public class CustomLayout extends FrameLayout {
    public CustomLayout(Context context) { super(context); }
}
