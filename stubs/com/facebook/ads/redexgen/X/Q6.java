// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.Map;

/** The SDK's HTTP client: GET with parameters, POST of a body, and POST with a callback. */
public interface Q6 {
    Q5 ABi(String url, Map<String, String> params);
    Q5 ABj(String url, byte[] body);
    void ABk(String url, byte[] body, Q7 callback);
}
