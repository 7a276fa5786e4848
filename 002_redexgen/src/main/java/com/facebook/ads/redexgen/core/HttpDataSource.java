/*
 * Reads a remote resource over HttpURLConnection as a DataSource2. open connects from a byte
 * offset and wraps the response in an 8 KB buffered stream; read pulls bytes from that stream, and
 * close disconnects. makeConnection sends a Range header for positive offsets and follows 301, 302
 * and 303 redirects itself. The content length is cached in a volatile field, where
 * Integer.MIN_VALUE means unknown. length() fills it lazily with a separate probe request when
 * open has not set it. Header names and messages come from a byte table that decode reads.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public final class HttpDataSource implements DataSource2 {
    public static byte[] encodedStrings;
    public static String TAG;
    public InputStream inputStream;
    public HttpURLConnection connection;
    /**
     * Updated on every hop in makeConnection, so after redirects it holds the final response's
     * code.
     */
    public volatile int responseCode;
    /**
     * -1 from the string constructor means no timeout; makeConnection applies only positive
     * values.
     */
    public int timeout;
    /**
     * Integer.MIN_VALUE marks the length as unknown; length() probes the server while the field
     * holds it.
     */
    public volatile int contentLength = Integer.MIN_VALUE;
    public final String url;
    @Nullable
    public volatile String contentType;

    static {
        initStrings();
        TAG = HttpDataSource.class.getSimpleName();
    }

    public HttpDataSource(String url) {
        // The content type starts as a guess from the URL and is replaced by the server's header
        // once a connection is made.
        this(url, IoUtils.getMimeType(url));
    }

    public HttpDataSource(String url, int timeout) {
        this(url);
        this.timeout = timeout;
    }

    public HttpDataSource(String url, @Nullable String contentType) {
        this.timeout = -1;
        this.url = StringUtils2.checkNotNull(url);
        this.contentType = contentType;
    }

    /**
     * A 200 response gives the full length. A 206 partial response counts only the remaining
     * bytes, so the offset is added back: opening at 1000 with 4000 bytes left yields 5000. Other
     * codes keep the cached value. getContentLength returns -1 when no length is sent, so a 200
     * then yields -1 and a 206 yields offset - 1.
     */
    private int readContentLength(HttpURLConnection connection, int offset, int responseCode) throws IOException {
        int length = connection.getContentLength();
        if (responseCode == 200) {
            return length;
        }
        if (responseCode == 206) {
            return length + offset;
        }
        return this.contentLength;
    }

    // Follows at most five redirects by hand.
    private HttpURLConnection makeConnection(int offset, int timeout) throws IOException, AdException {
        String url = this.url;
        int redirectCount = 0;
        boolean redirected;
        HttpURLConnection connection;
        // Each pass opens a fresh connection to the current URL and reapplies the Range header and
        // timeouts.
        do {
            StringBuilder builder = new StringBuilder();
            builder.append(decode(0, 16, 8));
            String range = offset > 0 ? decode(187, 13, 117) + offset : decode(29, 0, 66);
            builder.append(range);
            builder.append(decode(282, 4, 23));
            builder.append(url);
            builder.toString();
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A zero offset sends no Range header, so the whole resource is requested.
            if (offset > 0) {
                String rangeValue = decode(276, 6, 127) + offset + decode(145, 1, 1);
                connection.setRequestProperty(decode(24, 5, 85), rangeValue);
            }
            if (timeout > 0) {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
            }
            int code = connection.getResponseCode();
            this.responseCode = code;
            // Only these three codes loop; any other status, including other 3xx codes, is
            // returned as the final connection.
            redirected = code == 301 || code == 302 || code == 303;
            if (redirected) {
                // The next pass connects to the URL given in this header.
                url = connection.getHeaderField(decode(16, 8, 79));
                redirectCount++;
                connection.disconnect();
            }
            // The count rises before this check, so five redirects are followed, and a sixth makes
            // redirectCount 6 and throws.
            if (redirectCount > 5) {
                throw new AdException(decode(286, 20, 98) + redirectCount);
            }
        } while (redirected);
        return connection;
    }

    private void fetchContentInfo() throws AdException {
        String message = decode(306, 23, 70) + this.url;
        HttpURLConnection connection = null;
        InputStream stream = null;
        try {
            // Probes at offset 0 with a fixed 10000 ms timeout. The finally block closes its
            // stream and connection, so the probe never touches the stream that read uses.
            connection = makeConnection(0, 10000);
            this.contentLength = connection.getContentLength();
            this.contentType = connection.getContentType();
            stream = connection.getInputStream();
            Log.i(TAG, decode(39, 18, 36) + this.url + decode(30, 9, 35) + this.contentType + decode(146, 18, 7) + this.contentLength);
        } catch (IOException e) {
            Log.e(TAG, decode(57, 25, 112) + this.url, e);
        } finally {
            IoUtils.closeQuietly(stream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void openStream(int offset, int timeout) throws AdException {
        try {
            this.connection = makeConnection(offset, timeout);
            this.contentType = this.connection.getContentType();
            this.inputStream = new BufferedInputStream(this.connection.getInputStream(), 8192);
            // Uses the final connection's response code, after any redirects.
            this.contentLength = readContentLength(this.connection, offset, this.connection.getResponseCode());
        } catch (IOException e) {
            // I/O failures are wrapped with the URL and offset; an AdException from too many
            // redirects passes through unwrapped.
            throw new AdException(decode(116, 29, 115) + this.url + decode(187, 13, 117) + offset, e);
        }
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public final void open(int offset) throws AdException {
        openStream(offset, this.timeout);
    }

    @Override
    public final void close() throws AdException {
        // Only disconnects; the stream and connection fields keep their references.
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            try {
                httpURLConnection.disconnect();
            } catch (NullPointerException e) {
                throw new AdException(decode(215, 37, 50), e);
            }
        }
    }

    @Override
    public final int length() throws AdException {
        int length;
        // The lock lets only one caller probe at a time. open writes the field without the lock,
        // and volatile makes that write visible here.
        synchronized (this) {
            if (this.contentLength == Integer.MIN_VALUE) {
                fetchContentInfo();
            }
            length = this.contentLength;
        }
        return length;
    }

    @Override
    public final int read(byte[] buffer) throws AdException {
        // Copied to a local so that the null check and the read use the same stream.
        InputStream stream = this.inputStream;
        String message = decode(252, 24, 55);
        // Calling read before open throws instead of returning a count.
        if (stream == null) {
            throw new AdException(message + this.url + decode(164, 23, 123));
        }
        try {
            // Returns up to buffer.length bytes, or -1 at end of stream, as InputStream.read does.
            return stream.read(buffer, 0, buffer.length);
        } catch (InterruptedIOException e) {
            throw new AdInterruptedException(decode(200, 15, 52) + this.url + decode(101, 15, 24), e);
        } catch (IOException e) {
            throw new AdException(message + this.url, e);
        }
    }

    @Override
    public final String toString() {
        return decode(82, 19, 105) + this.url + decode(29, 1, 110);
    }

    // Decodes a slice of the string table.
    public static String decode(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // XORs each byte with key and 0x33; for key 8 every byte is XORed with 8 ^ 51 = 59.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x33);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{116, 75, 94, 85, 27, 88, 84, 85, 85, 94, 88, 79, 82, 84, 85, 27, 48, 19, 31, 29, 8, 21, 19, 18,
                52, 7, 8, 1, 3, 32, 112, 42, 48, 125, 121, 125, 117, 42, 48, 84, 120, 121, 99, 114, 121, 99, 55, 126,
                121, 113, 120, 55, 113, 120, 101, 55, 119, 6, 49, 49, 44, 49, 99, 37, 38, 55, 32, 43, 42, 45, 36, 99,
                42, 45, 37, 44, 99, 37, 49, 44, 46, 99, 18, 46, 46, 42, 15, 40, 54, 9, 53, 47, 40, 57, 63, 33, 47, 40,
                54, 103, 125, 11, 66, 88, 11, 66, 69, 95, 78, 89, 89, 94, 91, 95, 78, 79, 5, 50, 50, 47, 50, 96, 47, 48,
                37, 46, 41, 46, 39, 96, 35, 47, 46, 46, 37, 35, 52, 41, 47, 46, 96, 38, 47, 50, 96, 31, 24, 20, 87, 91,
                90, 64, 81, 90, 64, 25, 88, 81, 90, 83, 64, 92, 14, 20, 114, 104, 43, 39, 38, 38, 45, 43, 60, 33, 39,
                38, 104, 33, 59, 104, 41, 42, 59, 45, 38, 60, 105, 102, 49, 47, 50, 46, 102, 41, 32, 32, 53, 35, 50,
                102, 85, 98, 102, 99, 110, 105, 96, 39, 116, 104, 114, 117, 100, 98, 39, 68, 115, 115, 110, 115, 33,
                101, 104, 114, 98, 110, 111, 111, 100, 98, 117, 104, 111, 102, 33, 73, 117, 117, 113, 84, 115, 109, 66,
                110, 111, 111, 100, 98, 117, 104, 110, 111, 65, 118, 118, 107, 118, 36, 118, 97, 101, 96, 109, 106, 99,
                36, 96, 101, 112, 101, 36, 98, 118, 107, 105, 36, 46, 53, 56, 41, 63, 113, 4, 80, 75, 4, 5, 62, 62, 113,
                60, 48, 63, 40, 113, 35, 52, 53, 56, 35, 52, 50, 37, 34, 107, 113, 39, 16, 20, 17, 85, 22, 26, 27, 1,
                16, 27, 1, 85, 28, 27, 19, 26, 85, 19, 7, 26, 24, 85};
    }
}
