/*
 * Shows a dialog on the currently resumed activity with a two-line text field and two buttons
 * whose clicks go to MA and MB, and builds the request parameters for a submitted text. The
 * parameters combine fixed keys and values, a timestamp in whole seconds, and the text together
 * with an optional session value. Both of these are serialized through LX.A01. All labels and keys
 * come from the static byte table through A01. The static methods give other classes access to the
 * private state and to A03.
 */
package com.facebook.ads.redexgen.X;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ct implements MD {
    /**
     * Filled by the static initializer when the class loads, so A01 works before any instance
     * exists.
     */
    public static byte[] A03;
    public Q6 A01;
    public final Executor A02;
    public _8s A00;

    static {
        A05();
    }

    public ct(Executor executor, _8s adSessionInfo, XI adContext) {
        this.A01 = QO.A01(adContext.A00());
        this.A02 = executor;
        this.A00 = adSessionInfo;
    }

    /**
     * These static wrappers expose private fields and methods, for example A02 forwarding to the
     * private A03 and A07 replacing the session info.
     */
    public static Q6 A00(ct reportSubmitter) {
        return reportSubmitter.A01;
    }

    public static Map A02(ct reportSubmitter, String str) {
        return reportSubmitter.A03(str);
    }

    /**
     * Nests three maps. hashMap3 holds only the session value, and it is serialized into hashMap2
     * beside the text. hashMap2 is serialized in turn into the top-level hashMap, which is
     * returned.
     */
    private Map<String, String> A03(String str) {
        QK hashMap = new QK();
        QK hashMap2 = new QK();
        QK hashMap3 = new QK();
        String value = _5a.A00().A03();
        hashMap.put(A01(231, 15, 31), value);
        hashMap.put(A01(147, 9, 114), A01(73, 15, 78));
        hashMap.put(A01(88, 11, 23), A01(188, 15, 82));
        hashMap.put(A01(167, 12, 16), A01(99, 48, 76));
        // Integer division drops the milliseconds, for example 12,345 ms becomes 12.
        String timestamp = System.currentTimeMillis() / 1000L + A01(73, 0, 99);
        hashMap.put(A01(209, 11, 120), timestamp);
        String sessionValue = this.A00.A07();
        // With no session value the inner map stays empty, but it is still serialized into
        // hashMap2.
        if (sessionValue != null) {
            hashMap3.put(A01(260, 12, 91), sessionValue);
        }
        hashMap2.put(A01(220, 11, 60), str);
        hashMap2.put(A01(179, 9, 105), LX.A01(hashMap3));
        // The nested payload goes in through A04 rather than put, unlike every other top-level
        // entry.
        hashMap.A04(A01(0, 8, 69), LX.A01(hashMap2));
        return hashMap;
    }

    public static Executor A04(ct reportSubmitter) {
        return reportSubmitter.A02;
    }

    private void A06(_8s adSessionInfo) {
        this.A00 = adSessionInfo;
    }

    public static void A07(ct reportSubmitter, _8s adSessionInfo) {
        reportSubmitter.A06(adSessionInfo);
    }

    @Override
    public final void AB0() {
        Activity resumedActivity = LC.A00();
        // With no resumed activity there is nothing to attach the dialog to, so the call does
        // nothing.
        if (resumedActivity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(resumedActivity);
        builder.setTitle(A01(246, 14, 88));
        EditText editText = new EditText(resumedActivity);
        editText.setSingleLine(false);
        editText.setImeOptions(1073741824);
        editText.setHint(A01(8, 65, 83));
        // Setting both the maximum and the minimum to two fixes the field's height at two lines.
        editText.setMaxLines(2);
        editText.setMinLines(2);
        builder.setView(editText);
        builder.setNegativeButton(A01(203, 6, 76), new MA(this));
        // MB receives the field itself, so it can read whatever text is in it when the button is
        // pressed.
        builder.setPositiveButton(A01(156, 11, 93), new MB(this, editText));
        builder.create().show();
    }

    // Decodes a string from the encoded byte table.
    public static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A03, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the caller's key and then with 0x3b. The two keys combine
            // into one XOR mask, and the same call inverts it.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x3b);
        }
        // The bytes are turned into text with the platform's default charset.
        return new String(bytes);
    }

    public static void A05() {
        A03 = new byte[]{19, 27, 10, 31, 26, 31, 10, 31, 37, 9, 17, 72, 7, 28, 0, 13, 26, 27, 72, 4, 7, 15, 1, 6, 72, 9,
                27, 72, 17, 7, 29, 72, 28, 7, 72, 12, 13, 10, 29, 15, 87, 72, 32, 7, 31, 72, 12, 7, 72, 17, 7, 29, 72,
                26, 13, 24, 26, 7, 12, 29, 11, 13, 72, 28, 0, 13, 72, 1, 27, 27, 29, 13, 87, 71, 76, 66, 69, 70, 64, 65,
                71, 69, 77, 77, 64, 65, 70, 65, 79, 77, 88, 73, 75, 67, 94, 85, 115, 69, 72, 65, 78, 68, 78, 66, 68, 78,
                67, 71, 78, 78, 64, 78, 71, 70, 11, 78, 21, 17, 69, 78, 22, 70, 17, 69, 64, 67, 66, 64, 67, 65, 22, 65,
                20, 65, 71, 19, 64, 71, 64, 17, 66, 21, 20, 69, 68, 20, 69, 42, 38, 39, 47, 32, 46, 22, 32, 45, 53, 3,
                8, 2, 70, 52, 3, 22, 9, 20, 18, 74, 72, 72, 78, 88, 88, 116, 95, 68, 64, 78, 69, 63, 59, 33, 49, 13, 59,
                60, 52, 61, 91, 94, 94, 88, 93, 80, 88, 90, 95, 91, 90, 89, 94, 88, 91, 52, 22, 25, 20, 18, 27, 32, 47,
                42, 38, 45, 55, 28, 55, 42, 46, 38, 99, 98, 116, 100, 117, 110, 119, 115, 110, 104, 105, 81, 87, 65, 86,
                123, 77, 64, 65, 74, 80, 77, 66, 77, 65, 86, 52, 11, 2, 23, 67, 43, 2, 19, 19, 6, 13, 6, 7, 92, 3, 12,
                9, 5, 14, 20, 63, 20, 15, 11, 5, 14};
    }
}
