// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** The connection steps of the HTTP client, and what it does with a failure (A9a: true to retry). */
public interface QL {
    HttpURLConnection ABX(String url) throws IOException;
    InputStream ABY(HttpURLConnection connection) throws IOException;
    OutputStream ABZ(HttpURLConnection connection) throws IOException;
    byte[] ACA(InputStream stream) throws IOException;
    void AE2(OutputStream stream, byte[] body) throws IOException;
    void ABq(HttpURLConnection connection, QH method, String contentType) throws IOException;
    boolean A9a(QJ error);
}
