/*
 * Builds a Result by asking the Reader for an int under a key decoded from all six table bytes,
 * passing 1 alongside the key. The static block fills the table before resolveResult can run.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

/**
 * {@link ResultBuilder} that reads its {@link Result} as an int value from the {@link Reader}.
 */
public final class StatusResolver implements ResultBuilder {
    public final Reader reader;
    public static byte[] encodedData;
    static {
        initData();
    }

    public StatusResolver(Reader reader) {
        this.reader = reader;
    }

    @Override
    public final Result resolveResult() {
        return this.reader.readInt(decodeString(0, 6, 34), 1);
    }

    /**
     * Each byte is XORed with key and 34. For the key 34 used in resolveResult the two cancel to
     * 0, so that call copies the bytes unchanged.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[]
                encodedBytes = Arrays.copyOfRange(encodedData, offset, offset + length);
        for (int i = 0; i < encodedBytes.length; i++) {
            encodedBytes[i] = (byte) (encodedBytes[i] ^ key ^ 34);
        }
        return new String(encodedBytes);
    }

    public static void initData() {
        encodedData = new byte[]{(byte) 0x73,
        (byte) 0x74, (byte) 0x61, (byte) 0x74, (byte) 0x75, (byte) 0x73,};
    }
}
