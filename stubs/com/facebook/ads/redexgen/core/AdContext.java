// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The SDK's context of one ad placement: wraps the host's context. */
public class AdContext extends ContextWrapper {
    public AdContext(Context base) { super(base); }
}
