// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** Told when a configuration store's content changed. */
public interface QX {
    void A3t();
}
