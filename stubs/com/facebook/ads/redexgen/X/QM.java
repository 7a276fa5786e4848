// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.io.IOException;
import java.net.HttpURLConnection;

/** Logs HTTP requests and responses when enabled (A7i). */
public interface QM {
    boolean A7i();
    void A7v(String message);
    void A8F(HttpURLConnection connection, Object body) throws IOException;
    void A8G(Q5 response);
}
