// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** The numbers of the SDK's logged event types. */
public final class _8a {
    public static final int A00 = 2001;
    public static final int A01 = 2002;
    public static final int A0R = 2003;
}
