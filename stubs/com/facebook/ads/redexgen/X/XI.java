// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.ContextWrapper;

/** The SDK's context of one ad: wraps the host's context. */
public class XI extends ContextWrapper {
    /** The ad session this context belongs to. */
    public static class Session {
        public final String id = java.util.UUID.randomUUID().toString();
        public String getId() { return this.id; }
    }
    public final Session session = new Session();
    public android.app.Activity activity;
    public XI(Context base) { super(base); }
    public final Session A0A() { return this.session; }
    /** The activity showing the ad, or null. */
    public final android.app.Activity A09() { return this.activity; }
}
