// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** Told of the outcome of an HTTP request run in the background. */
public interface Q7 {
    void onResponse(Q5 response);
    void onError(QJ error);
}
