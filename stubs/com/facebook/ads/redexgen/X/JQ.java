// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.Collections;
import java.util.Set;

/** The SDK's settings read through an ad context; here the defaults. */
public final class JQ {
    /** URL prefixes the SDK opens itself rather than through an activity. */
    public static Set<String> A0S(XI adContext) { return Collections.emptySet(); }
    /** URL prefixes that bypass a custom activity starter. */
    public static Set<String> A0T(XI adContext) { return Collections.emptySet(); }
}
