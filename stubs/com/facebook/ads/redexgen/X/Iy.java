// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** General helpers: null-safe equality. */
public final class Iy {
    public static boolean A0j(Object a, Object b) { return a == null ? b == null : a.equals(b); }
}
