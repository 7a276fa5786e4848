/*
 * Reports the app's requested permissions as one joined string, converted to bytes and passed
 * through ByteCodec, or unavailable when the source holds no permission list.
 */
package com.facebook.ads.redexgen.core;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class PermissionsSignal implements ResultBuilder {
    public final PackageSignalSource signalSource;

    public PermissionsSignal(PackageSignalSource packageSignalSource) {
        this.signalSource = packageSignalSource;
    }

    @Override
    public final Result createResult() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        if (PackageSignalSource.getRequestedPermissions(this.signalSource) == null) {
            return this.signalSource.resultFromSource(ResultSource.UNAVAILABLE);
        }
        StringBuilder permissionBuilder = new StringBuilder();
        // For ["A","B","C"] the builder ends as A, separator, B, separator, C. The separator
        // follows every entry but the last, and an empty array yields an empty string.
        for (int permission = 0; permission < PackageSignalSource.getRequestedPermissions(this.signalSource).length; permission++) {
            permissionBuilder.append(PackageSignalSource.getRequestedPermissions(this.signalSource)[permission]);
            if (permission != PackageSignalSource.getRequestedPermissions(this.signalSource).length - 1) {
                permissionBuilder.append(decode(0, 1, 6));
            }
        }
        // getBytes with a charset name is what can throw UnsupportedEncodingException; the charset
        // name itself comes from the byte table.
        return this.signalSource.resultFromEncoded(ByteCodec.encode(permissionBuilder.toString().getBytes(decode(1, 5, 67)), CertType.PLAIN));
    }
    public static byte[] encodedBytes;

    // Decodes a slice of the obfuscated byte table into a string.
    public static String decode(int offset, int count, int offsetKey) {
        byte[] source = encodedBytes;
        byte[] bytes = Arrays.copyOfRange(source, offset, count + offset);
        for (int i = 0; i < bytes.length; i++) {
            // XORs each byte with the key and with 112, so applying the same key twice restores
            // the input.
            bytes[i] = (byte) ((bytes[i] ^ offsetKey) ^ 112);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{124, 102, 103, 117, 30, 11};
    }

    static {
        initEncodedBytes();
    }

}
