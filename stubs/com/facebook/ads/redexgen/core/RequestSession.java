// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** One request: whether it failed, whether its listener was told of success, and that listener. */
public class RequestSession {
    /** Told of a request's outcome. */
    public interface Listener {
        void onSuccess();
        void onFailure();
    }
    public final AtomicBoolean failed = new AtomicBoolean(false);
    public final AtomicBoolean notified = new AtomicBoolean(false);
    public final Listener listener;
    public RequestSession(Listener listener) { this.listener = listener; }
    public static AtomicBoolean getFailedFlag(RequestSession session) { return session.failed; }
    public static AtomicBoolean getNotifiedFlag(RequestSession session) { return session.notified; }
    public static Listener getListener(RequestSession session) { return session.listener; }
}
