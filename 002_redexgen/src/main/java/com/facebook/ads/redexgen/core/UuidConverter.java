/*
 * Turns a possibly null UUID into a ParamValue tied to this converter. A non-null UUID is stored
 * in its standard toString() form, and null is stored as a fixed string decoded from a small byte
 * table filled in by the static block.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.UUID;

public final class UuidConverter extends BaseConverter<UUID> {
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    public UuidConverter(String str) {
        super(str);
    }

    public final ParamValue toParamValue(@Nullable UUID uuid) {
        String str;
        if (uuid == null) {
            str = decode(0, 4, 13);
        } else {
            str = uuid.toString();
        }
        return new ParamValue(this, str);
    }

    // Decodes a string stored in the encoded string table
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the key argument and a fixed mask. Copying the slice first
            // leaves the shared table unchanged between calls.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x2e);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{77, 86, 79, 79};
    }
}
