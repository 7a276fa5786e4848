/*
 * Dialog button listener that writes one fixed key/value pair into the SettingsDialog's settings
 * map and saves it back, whichever button was pressed.
 */
package com.facebook.ads.redexgen.core;

import android.content.DialogInterface;

import java.util.Arrays;
import java.util.Map;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public static byte[] encodedStrings;
    public final SettingsDialog settingsHolder;

    static {
        initEncodedStrings();
    }

    public SettingsClickListener(SettingsDialog settingsHolder) {
        this.settingsHolder = settingsHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Map settings = SettingsDialog.getSettingsMap(settingsHolder);
        // The key and value are decoded from bytes 0–10 and 11–14 of the table, and put replaces
        // any earlier value under that key.
        settings.put(decodeString(0, 11, 83), decodeString(11, 4, 123));
        SettingsDialog.saveSettings(settingsHolder, settings);
    }

    // Decodes one entry of the obfuscated string table.
    public static String decodeString(int start, int length, int key) {
        // Each copied byte is XORed with key and 45, so key 45 leaves every byte unchanged.
        byte[] decoded = Arrays.copyOfRange(encodedStrings, start, start + length);
        int index = 0;
        int state = 2;
        decodeLoop:
        while (true) {
            switch (state) {
                case 0:
                    break decodeLoop;
                case 1:
                    decoded[index] = (byte) (decoded[index] ^ key ^ 45);
                    index++;
                    state = 2;
                    int shift = 2 >> 2;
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
        encodedStrings = new byte[]{23, 13, 33, 10, 9, 17, 33, 13, 10, 27, 14, 34, 36, 35, 51};
    }
}
