// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** What is logged with an SDK event: a message, an optional detail and its level. */
public class _8b {
    public final String A00;
    public final String A01;
    public int A02;
    public _8b(String message) { this(message, null); }
    public _8b(String message, String detail) { this.A00 = message; this.A01 = detail; }
    public final void A03(int level) { this.A02 = level; }
    @Override
    public String toString() { return this.A01 == null ? this.A00 : this.A00 + ": " + this.A01; }
}
