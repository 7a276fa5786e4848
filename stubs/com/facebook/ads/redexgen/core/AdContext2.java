// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The SDK's context of one ad: wraps the host's context. */
public class AdContext2 extends ContextWrapper {
    public final AdLogger2 logger = new AdLogger2();
    public AdContext2(Context base) { super(base); }
    public AdLogger2 getLogger() { return this.logger; }
    public AdLogger2 getErrorReporter() { return this.logger; }
}
