// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.Set;

/** The HTTP client's settings: request settings, certificate pins, user agent, debug logging. */
public class QB {
    public QE config = new QE();
    public Set<String> certificatePins;
    public Set<String> publicKeyPins;
    public String userAgent = System.getProperty("http.agent");
    public boolean debug;
    public final QE A00() { return this.config; }
    public final Set<String> A01() { return this.certificatePins; }
    public final Set<String> A02() { return this.publicKeyPins; }
    public final String A03() { return this.userAgent; }
    public final boolean A04() { return this.debug; }
}
