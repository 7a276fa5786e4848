// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Null-safe equality. */
public final class ObjectEquality {
    public static boolean areEqual(Object a, Object b) { return a == null ? b == null : a.equals(b); }
}
