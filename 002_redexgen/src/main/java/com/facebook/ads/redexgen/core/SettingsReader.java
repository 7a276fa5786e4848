/*
 * Reads six stored settings from the store that AdConfigChecks.getStore returns for a context,
 * each under its own key. Each key is decoded from one slice of the byte table; the slices run
 * back to back from offset 0 to 162, and each getter uses its own decode key.
 */
package com.facebook.ads.redexgen.core;

import android.content.Context;

import java.util.Arrays;

public final class SettingsReader {
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    public static long getLongSetting(Context context) {
        // -1 is returned for a missing key, so it stands for an unset entry unless -1 itself was
        // stored.
        return AdConfigChecks.getStore(context).getLong(decodeString(0, 25, 119), -1L);
    }

    public static long getOtherLongSetting(Context context) {
        return AdConfigChecks.getStore(context).getLong(decodeString(76, 31, 25), -1L);
    }

    public static boolean isSettingEnabledByDefault(Context context) {
        // This is the only getter that defaults to true, so a missing key reads as enabled.
        return AdConfigChecks.getStore(context).getBoolean(decodeString(123, 39, 33), true);
    }

    public static boolean isSettingA(Context context) {
        // A missing key reads as false for this getter and the next two.
        return AdConfigChecks.getStore(context).getBoolean(decodeString(25, 29, 52), false);
    }

    public static boolean isSettingB(Context context) {
        return AdConfigChecks.getStore(context).getBoolean(decodeString(107, 16, 13), false);
    }

    public static boolean isSettingC(Context context) {
        return AdConfigChecks.getStore(context).getBoolean(decodeString(54, 22, 15), false);
    }

    // Decodes one entry of the obfuscated string table.
    public static String decodeString(int start, int length, int key) {
        // Each copied byte is XORed with key and 20, so key 20 leaves bytes unchanged. The key
        // differs per call, so a slice decodes correctly only with its matching key.
        byte[] decoded = Arrays.copyOfRange(encodedStrings, start, start + length);
        int index = 0;
        int state = 2;
        decodeLoop:
        while (true) {
            switch (state) {
                case 0:
                    break decodeLoop;
                case 1:
                    decoded[index] = (byte) (decoded[index] ^ key ^ 20);
                    index++;
                    state = 2;
                    break;
                case 2:
                    state = index < decoded.length ? 1 : 0;
                    break;
                default:
                    break;
            }
        }
        return new String(decoded);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{2, 7, 13, 20, 60, 10, 7, 5, 2, 60, 17, 6, 5, 17, 6, 16, 11, 60, 23, 10, 14, 6, 60, 14, 16, 65, 68, 78, 87, 127, 67, 79, 78, 70, 73, 71, 127, 83, 69, 78, 68, 127, 70, 66, 76, 79, 71, 73, 78, 127, 65, 83, 73, 68, 122, 127, 117, 108, 68, 110, 104, 126, 68, 125, 121, 47, 122, 68, 114, 127, 68, 125, 114, 105, 104, 111, 108, 105, 99, 122, 82, 120, 126, 104, 127, 82, 108, 106, 104, 99, 121, 82, 127, 104, 107, 127, 104, 126, 101, 82, 121, 100, 96, 104, 82, 96, 126, 120, 125, 119, 110, 70, 108, 106, 124, 70, 127, 123, 45, 120, 70, 112, 125, 84, 81, 91, 66, 106, 70, 93, 90, 64, 89, 81, 106, 70, 80, 91, 81, 106, 84, 69, 69, 106, 92, 91, 83, 90, 106, 92, 91, 106, 64, 70, 80, 71, 106, 84, 82, 80, 91, 65};
    }
}
