// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** An HTTP request: URL, method, content type, body (field A04) and settings. */
public abstract class QI {
    public final String A00;
    public final QH A01;
    public final String A03;
    public final QE A02;
    public final byte[] A04;
    public QI(String url, QH method, String contentType, byte[] body, QE config) {
        this.A00 = url;
        this.A01 = method;
        this.A03 = contentType;
        this.A04 = body;
        this.A02 = config;
    }
    public final QE A02() { return this.A02; }
    public final QH A03() { return this.A01; }
    public final String A04() { return this.A03; }
    public final String A05() { return this.A00; }
    public final byte[] A06() { return this.A04; }
}
