// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The SDK's context of a reporting component: wraps the host's context and gives the SDK's logger. */
public class AdContext3 extends ContextWrapper {
    public final AdLogger2 logger = new AdLogger2();
    public AdContext3(Context base) { super(base); }
    public AdLogger2 getEventLogger() { return this.logger; }
}
