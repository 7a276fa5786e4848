// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** Argument checks. */
public final class IJ {
    public static void A03(boolean expression) { if (!expression) throw new IllegalArgumentException(); }
}
