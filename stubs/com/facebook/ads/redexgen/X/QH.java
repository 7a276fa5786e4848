// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** An HTTP method: A04 GET, A05 POST. */
public enum QH {
    A04("GET"), A05("POST");
    public final String A00;
    QH(String name) { this.A00 = name; }
}
