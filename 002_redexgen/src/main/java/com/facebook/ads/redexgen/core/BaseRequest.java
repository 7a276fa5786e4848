/*
 * Holds the shared parts of an outgoing request (URL, method, response handler, content type and
 * body) and exposes them through final getters. The constructor uses the given URL when it is
 * non-null and otherwise keeps the one decoded from the table. It then appends a decoded separator
 * and the parameters' query string.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

public abstract class BaseRequest {
    public static byte[] encodedStrings;

    public RequestMethod method;

    public ResponseHandler handler;

    public String contentType;

    public byte[] body;
    /**
     * Runs after the static block has filled the table, so the decode has data to read.
     */
    public String url = decodeString(0, 0, 22);

    // Decodes a slice of the encoded string table
    public static String decodeString(int i, int i2, int i3) {
        // Works on a copy, so decoding never changes the shared table between calls.
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            // Each byte is XORed with both the key and 5.
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 5);
        }
        return new String(copyOfRange);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{92};
    }

    static {
        initStrings();
    }

    public BaseRequest(String str, RequestParams2 requestParams2, RequestMethod requestMethod) {
        if (str != null) {
            this.url = str;
        }
        // Checking for an empty query string keeps a bare separator off the URL; toQueryString is
        // called again for the text that gets appended.
        if (requestParams2 != null && !requestParams2.toQueryString().isEmpty()) {
            this.url += decodeString(0, 1, 102) + requestParams2.toQueryString();
        }
        this.method = requestMethod;
    }

    public final RequestMethod getMethod() {
        return this.method;
    }

    public final ResponseHandler getHandler() {
        return this.handler;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getUrl() {
        return this.url;
    }

    public final byte[] getBody() {
        return this.body;
    }
}
