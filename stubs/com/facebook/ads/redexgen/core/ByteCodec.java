// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Byte helpers: digest as lowercase hex. */
public final class ByteCodec {
    /** Null-safe string equality. */
    public static boolean equalStrings(String a, String b) { return a == null ? b == null : a.equals(b); }
    /** The bytes as hex, digested first unless the type is PLAIN. */
    public static String encode(byte[] data, CertType certType) throws NoSuchAlgorithmException {
        if (certType.getAlgorithm() != null) return digest(data, certType);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02x", b));
        return sb.toString();
    }
    public static String digest(byte[] data, CertType certType) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance(certType.getAlgorithm()).digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
