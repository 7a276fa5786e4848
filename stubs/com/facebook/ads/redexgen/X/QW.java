// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** The parameters of a configuration store: A04 tells whether it keeps a next configuration. */
public interface QW {
    boolean A04();
}
