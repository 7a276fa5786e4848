// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.content.res.Resources;

/** View and screen helpers: A01 is the screen density. */
public final class Ly {
    public static final float A01 = Resources.getSystem().getDisplayMetrics().density;
}
