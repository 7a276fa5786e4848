// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import org.json.JSONObject;

/** A store of the current (A5y) and next (A6I) JSON configuration, with change listeners. */
public interface QV {
    void A3H(QX listener);
    JSONObject A5y();
    JSONObject A6I();
    QW A6N();
    boolean A7k();
}
