/*
 * Builds a Result by asking the Reader for a string under a key decoded from all ten table bytes.
 * Unlike the boolean and int readers, no second argument is passed. The static block fills the
 * table before resolveResult can run.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

/**
 * {@link ResultBuilder} that reads its {@link Result} as a string value from the {@link Reader}.
 */
public final class VersionResolver implements ResultBuilder {
    public static byte[] encodedData;
    static {
        initData();
    }
    public final Reader reader;

    public VersionResolver(Reader reader) {
        this.reader = reader;
    }

    @Override
    public final Result resolveResult() {
        // The key argument is 47 + 59 = 106. Combined with 111 in decodeString, 106 ^ 111 = 5, so
        // each byte is XORed with 5.
        return this.reader.readString(decodeString(0, 10, 47 + 59));
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] encodedBytes = Arrays.copyOfRange(encodedData, offset, offset + length);
        for (int i = 0; i < encodedBytes.length; i++) {
            encodedBytes[i] = (byte) (encodedBytes[i] ^ key ^ 111);
        }
        return new String(encodedBytes);
    }

    public static void initData() {
        encodedData = new byte[]{(byte) 0x71, (byte) 0x60,
                (byte) 0x66,
        (byte) 0x6D, (byte) 0x6B, (byte) 0x6A, (byte) 0x69, (byte) 0x6A,
                (byte) 0x62, (byte) 0x7C,};
    }
}
