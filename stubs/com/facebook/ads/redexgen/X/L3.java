// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.util.Log;

/** The SDK's process-wide error reporter (A00 gives it); A7u reports an error under a code. */
public final class L3 {
    private static final L3 INSTANCE = new L3();
    public static L3 A00() { return INSTANCE; }
    public final void A7u(int code, Throwable t) { Log.e("AdErrorReporter", "error " + code, t); }
}
