// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.Map;

/** Gives extra request headers. */
public interface Q4 {
    Map<String, String> A5C(String userAgent);
}
