// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** The response read from a finished HTTP connection. */
public final class Gy implements Q5 {
    public final String A00;
    public final int A01;
    public final Map<String, List<String>> A02;
    public final byte[] A03;
    public Gy(HttpURLConnection connection, byte[] body) throws IOException {
        this.A00 = connection.getURL().toString();
        this.A01 = connection.getResponseCode();
        this.A02 = connection.getHeaderFields();
        this.A03 = body;
    }
    @Override public String getUrl() { return this.A00; }
    @Override public int A77() { return this.A01; }
    @Override public Map<String, List<String>> A6M() { return this.A02; }
    @Override public byte[] A5T() { return this.A03; }
    @Override public String A5U() { return this.A03 == null ? null : new String(this.A03, StandardCharsets.UTF_8); }
}
