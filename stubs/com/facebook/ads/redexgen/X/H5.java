// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.concurrent.Executor;

/** Runs a request on the executor and tells the callback of its response or error. */
public final class H5 implements QG {
    @Override
    public Runner A5P(Gc client, Q7 callback, Executor executor) {
        return request -> executor.execute(() -> {
            try {
                callback.onResponse(client.A0I(request));
            } catch (QJ e) {
                callback.onError(e);
            }
        });
    }
}
