/*
 * Turns a possibly null Boolean into a ParamValue tied to this converter. A non-null value is
 * stored as its toString() text, and null is stored as a fixed string read from a small byte table
 * that the static block fills in.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class BooleanConverter extends BaseConverter<Boolean> {
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    public BooleanConverter(String str) {
        super(str);
    }

    public final ParamValue toParamValue(@Nullable Boolean bool) {
        String str;
        if (bool == null) {
            str = decode(0, 4, 80);
        } else {
            str = bool.toString();
        }
        return new ParamValue(this, str);
    }

    // Decodes a string stored in the encoded string table
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the key argument and a fixed mask. This only works once
            // initEncodedStrings has run, which the static block ensures.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x63);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{93, 70, 95, 95};
    }
}
