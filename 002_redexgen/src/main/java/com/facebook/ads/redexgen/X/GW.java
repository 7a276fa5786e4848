/*
 * Implements QM by printing HTTP traffic to standard output one line at a time through A7v. A8F
 * writes a banner, the request method and URL, a String body if one is passed, and the request
 * headers. A8G does the same for a non-null response with its URL, the A77 value, its headers and
 * the A5U value.
 */
package com.facebook.ads.redexgen.X;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class GW implements QM {
    public static byte[] A00;

    static {
        A01();
    }

    // Logs every header value as a separate line.
    private void A02(Map<String, List<String>> map) {
        if (map != null) {
            for (String str : map.keySet()) {
                // A header with several values yields several lines, each holding the key, a
                // one-character separator and the value. A null map prints nothing.
                for (String str2 : map.get(str)) {
                    A7v(str + A00(52, 1, 49) + str2);
                }
            }
        }
    }

    @Override
    public final boolean A7i() {
        // Always false, whatever traffic has been printed.
        return false;
    }

    @Override
    public final void A7v(String message) {
        System.out.println(message);
    }

    @Override
    public final void A8F(HttpURLConnection httpURLConnection, Object obj) throws IOException {
        A7v(A00(14, 20, 18));
        A7v(httpURLConnection.getRequestMethod() + A00(13, 1, 43) + httpURLConnection.getURL().toString());
        // Bodies of any other type, including byte arrays, are not printed.
        if (obj instanceof String) {
            A7v(A00(34, 9, 57) + ((String) obj));
        }
        // getRequestProperties throws IllegalStateException once the connection is connected, so
        // this call must come before the request is sent.
        A02(httpURLConnection.getRequestProperties());
    }

    @Override
    public final void A8G(Q5 response) {
        // A null response is skipped entirely, including its banner.
        if (response != null) {
            A7v(A00(53, 21, 34));
            A7v(A00(0, 13, 125) + response.getUrl());
            A7v(A00(74, 8, 52) + response.A77());
            A02(response.A6M());
            A7v(A00(43, 9, 82) + response.A5U());
        }
    }

    // Decodes a slice of the obfuscated string table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A00, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte has both the key and a fixed 118 subtracted from it, wrapping within the
            // byte range.
            bytes[i] = (byte) (bytes[i] - key - 118);
        }
        return new String(bytes);
    }

    public static void A01() {
        A00 = new byte[]{69, 88, 86, 88, 92, 105, 88, 19, 104, 101, 95, 45, 19, -63, -59, -59, -59, -88, -48, -36, -36,
                -40, -88, -38, -19, -7, -3, -19, -5, -4, -88, -59, -59, -59, -14, 30, 29, 35, 20, 29, 35, -23, -49, 11,
                55, 54, 60, 45, 54, 60, 2, -46, -31, -43, -43, -43, -72, -32, -20, -20, -24, -72, -22, -3, 11, 8, 7, 6,
                11, -3, -72, -43, -43, -43, -3, 30, 11, 30, 31, 29, -28, -54};
    }
}
