// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.List;
import java.util.Map;

/** An HTTP response: URL, status code, headers and body. */
public interface Q5 {
    String getUrl();
    int A77();
    Map<String, List<String>> A6M();
    byte[] A5T();
    String A5U();
}
