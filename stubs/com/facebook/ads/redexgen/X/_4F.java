// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The plain connection steps of Gc over HttpURLConnection; any failure may be retried. */
public final class _4F implements QL {
    public final Gc A00;
    public _4F(Gc client) { this.A00 = client; }
    @Override
    public HttpURLConnection ABX(String url) throws IOException { return (HttpURLConnection) new URL(url).openConnection(); }
    @Override
    public InputStream ABY(HttpURLConnection connection) throws IOException { return connection.getInputStream(); }
    @Override
    public OutputStream ABZ(HttpURLConnection connection) throws IOException { return connection.getOutputStream(); }
    @Override
    public byte[] ACA(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
    @Override
    public void AE2(OutputStream stream, byte[] body) throws IOException { stream.write(body); }
    @Override
    public void ABq(HttpURLConnection connection, QH method, String contentType) throws IOException {
        connection.setRequestMethod(method.A00);
        connection.setDoInput(true);
        if (method == QH.A05) {
            connection.setDoOutput(true);
            if (contentType != null) connection.setRequestProperty("Content-Type", contentType);
        }
    }
    @Override
    public boolean A9a(QJ error) { return true; }
}
