// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.util.Log;

/** Reports a caught error of the SDK; here it is logged. */
public final class ErrorReporter2 {
    public static void report(Throwable t) { Log.w("ErrorReporter", t); }
}
