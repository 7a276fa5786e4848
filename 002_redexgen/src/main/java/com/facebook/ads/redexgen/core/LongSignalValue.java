/*
 * Holds one long signal, boxed as a Long and tagged LONG. Its size is fixed at 8 bytes, and the
 * value is written under a single decoded key. Equality compares the boxed values.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class LongSignalValue extends Result<Long> {
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    public LongSignalValue(long startTimeMs, @Nullable SignalOwner signalOwner, long value) {
        super(startTimeMs, signalOwner, Long.valueOf(value), ResultType.LONG);
    }

    @Override
    public final int estimateSize() {
        return 8;
    }

    @Override
    public final JSONObject writeToJson(JSONObject input) throws JSONException {
        Long value = (Long) getValue();
        input.put(decodeString(0, 1, 91), value);
        return input;
    }

    @Override
    public final boolean isEqual(Result<Long> result) {
        // Long.equals compares numeric values rather than object identity, so two separately boxed
        // equal longs match, and a null other value yields false.
        return ((Long) getValue()).equals((Long) result.getValue());
    }

    // Decodes a string stored in the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Decodes by subtracting the key and 24 from each byte, with the result wrapping
            // within byte range, instead of using an XOR.
            bytes[i] = (byte) (bytes[i] - key - 24);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-23};
    }
}
