/*
 * Wraps a LabelContentView, built from the given arguments and a string rebuilt from a static byte
 * table, and adds it to this layout.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

public final class SliderLabelView extends CustomLayout {
    public static byte[] encodedStrings;
    public final LabelContentView contentView;

    /**
     * Copies len bytes from start and subtracts keyValue plus 35 from each, with byte wraparound;
     * a range past the table's end is padded with zero bytes.
     */
    public static String decodeString(int start, int len, int keyValue) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, start, start + len);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] - keyValue - 35);
        }
        return new String(copyOfRange);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-91, -56, -89, -52, -45, -51, -57, -55, -41};
    }

    static {
        initEncodedStrings();
    }

    public SliderLabelView(AdContext adContext, String str, String str2, float[] fArr) {
        super(adContext);
        this.contentView = new LabelContentView(adContext, decodeString(0, 9, 65), str, fArr, str2);
        addView(this.contentView);
    }
}
