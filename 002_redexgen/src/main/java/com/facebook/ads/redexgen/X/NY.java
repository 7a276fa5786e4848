/*
 * Reads numbers from tagged log messages and passes them to the object held in A01. A04 matches
 * each message against three prefixes built by A01(int, int, int) and forwards the parsed number
 * to A0D, A0B or A0C. A03 runs on each progress update: while A01 can go neither back nor forward
 * it hands A0E a long string built from the table; otherwise it switches tracking off by clearing
 * A00. A05 sets tracking either way, and every string comes from the byte table A02 filled by the
 * static initializer.
 */
package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import java.util.Arrays;

public final class NY {
    public static byte[] A02;
    /**
     * Tracking switch. It starts on, is cleared by A03 once a back or forward entry exists, and
     * can be set either way through A05.
     */
    public boolean A00 = true;
    public final aJ A01;

    public static void A02() {
        A02 = new byte[]{-55, -42, -42, -23, -2, -38, -19, -5, -8, -9, -10, -5, -19, -51, -10, -20, -62, -80, -67, -67,
                -48, -27, -77, -34, -36, -78, -34, -35, -29, -44, -35, -29, -69, -34, -48, -45, -44, -45, -87, -75, -62,
                -62, -43, -22, -64, -29, -43, -40, -71, -22, -39, -30, -24, -71, -30, -40, -82, 82, 75, 69, 64, 4, 4,
                66, 81, 74, 63, 80, 69, 75, 74, 4, 5, -4, 87, 80, 78, 85, -4, 87, -4, -4, 69, 66, -4, 4, -3, 83, 69, 74,
                64, 75, 83, 10, 76, 65, 78, 66, 75, 78, 73, 61, 74, 63, 65, -4, 88, 88, -4, -3, 83, 69, 74, 64, 75, 83,
                10, 76, 65, 78, 66, 75, 78, 73, 61, 74, 63, 65, 10, 80, 69, 73, 69, 74, 67, -4, 88, 88, -4, -3, 64, 75,
                63, 81, 73, 65, 74, 80, -4, 88, 88, -4, -4, -4, -4, -4, -4, -4, -3, 64, 75, 63, 81, 73, 65, 74, 80, 10,
                62, 75, 64, 85, -4, 88, 88, -4, 64, 75, 63, 81, 73, 65, 74, 80, 10, 62, 75, 64, 85, 10, 79, 63, 78, 75,
                72, 72, 36, 65, 69, 67, 68, 80, -4, 24, 25, -4, 12, -4, 88, 88, -4, -4, -4, -4, -4, -4, -4, -3, 64, 75,
                63, 81, 73, 65, 74, 80, 10, 62, 75, 64, 85, 10, 63, 68, 69, 72, 64, 78, 65, 74, -4, 88, 88, -4, 64, 75,
                63, 81, 73, 65, 74, 80, 10, 62, 75, 64, 85, 10, 63, 68, 69, 72, 64, 78, 65, 74, 10, 72, 65, 74, 67, 80,
                68, -4, 24, -4, 13, 5, -4, 87, -4, -4, -4, -4, 78, 65, 80, 81, 78, 74, 23, -4, -4, 89, -4, -4, 82, 61,
                78, -4, 74, 82, 80, 69, 73, 69, 74, 67, 59, 59, 61, 74, 59, 80, -4, 25, -4, 83, 69, 74, 64, 75, 83, 10,
                76, 65, 78, 66, 75, 78, 73, 61, 74, 63, 65, 10, 80, 69, 73, 69, 74, 67, 23, -4, -4, 69, 66, -4, 4, 74,
                82, 80, 69, 73, 69, 74, 67, 59, 59, 61, 74, 59, 80, 10, 78, 65, 79, 76, 75, 74, 79, 65, 33, 74, 64, -4,
                26, -4, 12, 5, -4, 87, -4, -4, -4, -4, 63, 75, 74, 79, 75, 72, 65, 10, 72, 75, 67, 4, 3, 29, 42, 42, 61,
                82, 46, 65, 79, 76, 75, 74, 79, 65, 33, 74, 64, 22, 3, 7, 74, 82, 80, 69, 73, 69, 74, 67, 59, 59, 61,
                74, 59, 80, 10, 78, 65, 79, 76, 75, 74, 79, 65, 33, 74, 64, 5, 23, -4, -4, 89, -4, -4, 69, 66, -4, 4,
                74, 82, 80, 69, 73, 69, 74, 67, 59, 59, 61, 74, 59, 80, 10, 64, 75, 73, 31, 75, 74, 80, 65, 74, 80, 40,
                75, 61, 64, 65, 64, 33, 82, 65, 74, 80, 47, 80, 61, 78, 80, -4, 26, -4, 12, 5, -4, 87, -4, -4, -4, -4,
                63, 75, 74, 79, 75, 72, 65, 10, 72, 75, 67, 4, 3, 29, 42, 42, 61, 82, 32, 75, 73, 31, 75, 74, 80, 65,
                74, 80, 40, 75, 61, 64, 65, 64, 22, 3, -4, 7, -4, 74, 82, 80, 69, 73, 69, 74, 67, 59, 59, 61, 74, 59,
                80, 10, 64, 75, 73, 31, 75, 74, 80, 65, 74, 80, 40, 75, 61, 64, 65, 64, 33, 82, 65, 74, 80, 47, 80, 61,
                78, 80, 5, 23, -4, -4, 89, -4, -4, 69, 66, -4, 4, 74, 82, 80, 69, 73, 69, 74, 67, 59, 59, 61, 74, 59,
                80, 10, 72, 75, 61, 64, 33, 82, 65, 74, 80, 33, 74, 64, -4, 26, -4, 12, 5, -4, 87, -4, -4, -4, -4, 63,
                75, 74, 79, 75, 72, 65, 10, 72, 75, 67, 4, 3, 29, 42, 42, 61, 82, 40, 75, 61, 64, 33, 82, 65, 74, 80,
                33, 74, 64, 22, 3, -4, 7, -4, 74, 82, 80, 69, 73, 69, 74, 67, 59, 59, 61, 74, 59, 80, 10, 72, 75, 61,
                64, 33, 82, 65, 74, 80, 33, 74, 64, 5, 23, -4, -4, 89, 89, -4, 63, 61, 80, 63, 68, 4, 65, 78, 78, 5, -4,
                87, -4, -4, 63, 75, 74, 79, 75, 72, 65, 10, 72, 75, 67, 4, 3, 61, 74, 59, 74, 61, 82, 69, 67, 61, 80,
                69, 75, 74, 59, 80, 69, 73, 69, 74, 67, 59, 65, 78, 78, 75, 78, 22, 3, -4, 7, -4, 65, 78, 78, 10, 73,
                65, 79, 79, 61, 67, 65, 5, 23, 89, 89, 5, 4, 5, 5, 23};
    }

    // Decodes an obfuscated string from A02
    public static String A01(int offset, int length, int key) {
        // Takes length bytes starting at offset, shifts each down by key plus 104 with wrapping
        // inside a byte, and reads the result with the platform default charset.
        byte[] bytes = Arrays.copyOfRange(A02, offset, length + offset);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 104);
        }
        return new String(bytes);
    }

    static {
        // Fills the table before any string lookup in this class runs.
        A02();
    }

    public NY(aJ webView) {
        this.A01 = webView;
    }

    // Parses the number following the prefix; -1 when missing, negative or malformed
    public static long A00(String str, String prefix) {
        // Assumes str starts with prefix; the rest must be a decimal number only. Example with
        // prefix "t=": "t=250" gives 250, while "t=", "t=-3" and "t=x" each give -1.
        String substring = str.substring(prefix.length());
        if (TextUtils.isEmpty(substring)) {
            return -1;
        }
        try {
            Long l = Long.parseLong(substring);
            return l.longValue() < 0 ? -1 : l;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public final void A03() {
        // Once tracking is off, further calls do nothing until A05 turns it back on.
        if (this.A00) {
            // A0E gets the string only while there is no back or forward entry, and tracking then
            // stays on. The first call after such an entry appears turns tracking off.
            if (!this.A01.canGoBack()) {
                if (!this.A01.canGoForward()) {
                    this.A01.A0E(A01(57, 726, 116));
                    return;
                }
            }
            this.A00 = false;
        }
    }

    public final void A04(String str) {
        if (this.A00) {
            // Prefixes are checked in order and at most one handler runs. A message matching none
            // of them is ignored, and a malformed number still reaches the handler as -1.
            if (str.startsWith(A01(0, 17, 32))) {
                this.A01.A0D(A00(str, A01(0, 17, 32)));
            } else if (str.startsWith(A01(17, 22, 7))) {
                this.A01.A0B(A00(str, A01(17, 22, 7)));
            } else if (str.startsWith(A01(39, 18, 12))) {
                this.A01.A0C(A00(str, A01(39, 18, 12)));
            }
        }
    }

    public final void A05(boolean z) {
        this.A00 = z;
    }
}
