// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The SDK's own context: wraps the application's context and gives the SDK's logger. */
public class SdkContext extends ContextWrapper {
    public final AdLogger2 logger = new AdLogger2();
    public SdkContext(Context base) { super(base); }
    public AdLogger2 getEventLogger() { return this.logger; }
    public AdLogger2 getLogger() { return this.logger; }
}
