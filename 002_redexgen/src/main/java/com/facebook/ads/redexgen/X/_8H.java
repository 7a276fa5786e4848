/*
 * Holds an int and two strings; A02 joins the two strings with a one-character separator from the
 * A03 table.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

public final class _8H {
    public static byte[] A03;
    public final int A00;
    public final String A01;
    public final String A02;

    public _8H(int i, String str, String str2) {
        this.A00 = i;
        this.A01 = str;
        this.A02 = str2;
    }

    public final String A02() {
        // The A03 table is filled in the static initializer, so the separator is available as soon
        // as the class is loaded.
        return this.A01 + A00(0, 1, 117) + this.A02;
    }

    // Decodes a string from the A03 table.
    public static String A00(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(A03, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) (copyOfRange[i4] ^ i3 ^ 0x17);
        }
        return new String(copyOfRange);
    }

    public static void A01() {
        A03 = new byte[]{66};
    }

    static {
        A01();
    }
}
