// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Argument and state checks. */
public final class Assertions {
    public static void checkArgument(boolean expression) { if (!expression) throw new IllegalArgumentException(); }
    public static <T> T checkNotNull(T reference) { if (reference == null) throw new NullPointerException(); return reference; }
}
