// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

/** The SDK's context: wraps the application's context and gives its event logger (A04). */
public class XJ extends ContextWrapper {
    /** Logs SDK events; here to the Android log. */
    public static class Logger {
        public void A83(String tag, int eventType, _8b details) { Log.i("AdLogger", tag + " " + eventType + ": " + details); }
    }
    public final Logger logger = new Logger();
    public XJ(Context base) { super(base); }
    public final Logger A04() { return this.logger; }
}
