// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.util.Log;

/** Guards the SDK's callbacks: tells whether a guarded object was switched off after an error and reports errors. */
public final class ErrorReporter {
    public static boolean isDisabled(Object guarded) { return false; }
    public static boolean shouldSkip(Object guarded) { return isDisabled(guarded); }
    public static void reportError(Throwable t, Object guarded) { Log.w("ErrorReporter", String.valueOf(guarded), t); }
    public static void report(Throwable t, Object guarded) { reportError(t, guarded); }
}
