/*
 * Builds one signal from the names of the services held by a ServiceSignalCollector. With no
 * service array it returns the collector's default-source result. Otherwise it joins every name in
 * array order with a decoded separator, turns the text into bytes using a decoded charset name,
 * and passes those bytes through ByteCodec.encode. The output goes to createSignalFromDigest.
 */
package com.facebook.ads.redexgen.core;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class FieldNameDigestBuilder implements ResultBuilder {
    public static byte[] encodedStrings;
    public final ServiceSignalCollector holder;

    static {
        initEncodedStrings();
    }

    public FieldNameDigestBuilder(ServiceSignalCollector holder) {
        this.holder = holder;
    }

    @Override
    public final Result createResult() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // A null array gives the default result rather than a digest of empty text. Three names a,
        // b, c join as a, separator, b, separator, c: two separators in all.
        if (ServiceSignalCollector.getServices(this.holder) == null) {
            return this.holder.createResult(ResultSource.DEFAULT);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ServiceSignalCollector.getServices(this.holder).length; i++) {
            sb.append(ServiceSignalCollector.getServices(this.holder)[i].name);
            // Separator between names, none after the last one
            if (i != ServiceSignalCollector.getServices(this.holder).length - 1) {
                sb.append(decodeString(0, 1, 123));
            }
        }
        // getBytes with a charset name throws UnsupportedEncodingException if that name is not
        // supported, and that exception propagates to the caller.
        return this.holder.createSignalFromDigest(ByteCodec.encode(sb.toString().getBytes(decodeString(1, 5, 77)), CertType.DEFAULT));
    }

    /**
     * Copies count bytes from offset and subtracts key plus 26 from each, wrapping within a byte.
     * It then builds a String with the platform default charset, so a count of 0 yields an empty
     * string.
     */
    public static String decodeString(int offset, int count, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + count);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 26);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-97, -68, -69, -83, -108, -97};
    }
}
