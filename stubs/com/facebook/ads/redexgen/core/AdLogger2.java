// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.util.Log;

/** The SDK's event logger; here events go to the Android log. */
public class AdLogger2 {
    public static final String TAG = "AdLogger";
    public void logEvent(String tag, int eventType, ErrorDetails details) { Log.i(TAG, tag + " " + eventType + ": " + details); }
    public void logWarning(String tag, int eventType, ErrorDetails details) { Log.w(TAG, tag + " " + eventType + ": " + details); }
    public void logError(String tag, int eventType, ErrorDetails details) { Log.e(TAG, tag + " " + eventType + ": " + details); }
    public void reportError(String tag, int eventType, ErrorDetails details) { logError(tag, eventType, details); }
    public void logException(Throwable t) { Log.e(TAG, "exception", t); }
}
