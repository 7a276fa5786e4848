// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.concurrent.Executor;

/** Makes runners that send a request in the background and tell a callback. */
public interface QG {
    /** Sends one request. */
    interface Runner {
        void A4z(QI request);
    }
    Runner A5P(Gc client, Q7 callback, Executor executor);
}
