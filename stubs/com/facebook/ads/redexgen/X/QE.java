// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.HashMap;
import java.util.Map;

/** An HTTP request's settings: timeouts, attempts, retry delay, headers. */
public class QE {
    public int connectTimeoutMs = 30000;
    public int maxAttempts = 3;
    public int readTimeoutMs = 30000;
    public long retryDelayMs = 0;
    public long totalTimeoutMs = 60000;
    public Q4 headerProvider;
    public final Map<String, String> headers = new HashMap<>();
    public final int A00() { return this.connectTimeoutMs; }
    public final int A01() { return this.maxAttempts; }
    public final int A02() { return this.readTimeoutMs; }
    public final long A03() { return this.retryDelayMs; }
    public final long A04() { return this.totalTimeoutMs; }
    public final Q4 A05() { return this.headerProvider; }
    public final Map<String, String> A06() { return this.headers; }
}
