// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** A failed HTTP request, with the error response if one came. */
public class QJ extends Exception {
    public final Q5 A00;
    public QJ(Throwable cause, Q5 response) {
        super(cause);
        this.A00 = response;
    }
    public final Q5 A00() { return this.A00; }
}
