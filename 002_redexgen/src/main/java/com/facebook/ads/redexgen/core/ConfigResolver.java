/*
 * Builds a Result by asking the Reader for a boolean under a key decoded from all eleven table
 * bytes, with false passed alongside the key. The static block fills the table before
 * resolveResult can run.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

/**
 * {@link ResultBuilder} that reads its {@link Result} as a boolean value from the {@link Reader}.
 */
public final class ConfigResolver implements ResultBuilder {
    public final Reader reader;
    public static byte[] encodedData;
    static {
        initData();
    }

    public ConfigResolver(Reader reader) {
        this.reader = reader;
    }

    @Override
    public final Result resolveResult() {
        // The key argument is 54 + 54 = 108, which decodeString combines with 45.
        return this.reader.readBoolean(decodeString(0, 11, 54 + 54), false);
    }

    /**
     * Each byte is XORed with key and 45. For the key 108 used here, 108 ^ 45 = 65, so every byte
     * is XORed with 65.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] encodedBytes = Arrays.copyOfRange(encodedData, offset, offset + length);
        for (int i = 0; i < encodedBytes.length; i++) {
            encodedBytes[i] = (byte) (encodedBytes[i] ^ key ^ 45);
        }
        return new String(encodedBytes);
    }

    public static void initData() {
        encodedData = new byte[]{(byte) 0x23,
        (byte) 0x20, (byte) 0x35, (byte) 0x35, (byte) 0x24,
        (byte) 0x33, (byte) 0x38,
        (byte) 0x1E, (byte) 0x2D, (byte) 0x2E, (byte) 0x36,};
    }
}
