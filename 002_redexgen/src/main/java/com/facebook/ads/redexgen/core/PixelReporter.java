/*
 * Packs a pixel's request and response details into a JSONObject and hands the text to the
 * container's event logger as an ErrorDetails with priority 1 and code 3202. The headers are
 * copied into a nested JSONObject and stored as its string form. One extra field holds a constant
 * decoded from the table. All keys and messages come from decodeString over encodedData, which the
 * static block fills.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PixelReporter implements PixelSender {
    public static byte[] encodedData;
    public static final String TAG;
    public final AdContext3 container;

    static {
        initData();
        TAG = PixelReporter.class.getSimpleName();
    }

    public PixelReporter(AdContext3 context) {
        this.container = context;
    }

    @Override
    public final void reportPixel(String eventJson, String body, Map<String, String> headers, @Nullable String responseBody, @Nullable String statusCode, @Nullable String message, @Nullable String customData) {
        JSONObject data = new JSONObject();
        try {
            data.put(decodeString(9, 1, 79), eventJson);
            data.put(decodeString(51, 1, 109), body);
            JSONObject headersJson = new JSONObject();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // A header with a null value is left out of headersJson for the same reason.
                headersJson.put(header.getKey(), header.getValue());
            }

            data.put(decodeString(7, 2, 49), headersJson.toString());
            data.put(decodeString(0, 3, 19), responseBody);
            data.put(decodeString(67, 2, 19), statusCode);
            data.put(decodeString(46, 3, 81), message);
            data.put(decodeString(49, 2, 4), customData);
            // Stores a fixed value taken from table bytes 3 through 6, under a key taken from byte
            // 45.
            data.put(decodeString(45, 1, 124), decodeString(3, 4, 113));
            ErrorDetails errorDetails = new ErrorDetails(data.toString());
            errorDetails.setPriority(1);

            this.container.getEventLogger().logEvent(decodeString(52, 15, 79), 3202, errorDetails);
        } catch (JSONException jsonException) {
            // Only JSONException is caught; the pixel is then dropped after logging.
            Log.e(TAG, decodeString(10, 35, 90), jsonException);
        }
    }

    /**
     * Each byte is XORed with key and 49. For key 79, 79 ^ 49 = 126.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] encodedBytes = Arrays.copyOfRange(encodedData, offset, offset + length);
        for (int i = 0; i < encodedBytes.length; i++) {
            encodedBytes[i] = (byte) (encodedBytes[i] ^ key ^ 49);
        }
        return new String(encodedBytes);
    }

    public static void initData() {
        encodedData = new byte[]{(byte) 0x40, (byte) 0x4B, (byte) 0x46, (byte) 0xA, (byte) 0x21,
                (byte) 0x36, (byte) 0x21, (byte) 0x6F, (byte) 0x69, (byte) 0x12, (byte) 0x2E, (byte) 0x13,
                (byte) 0x8, (byte) 0xE, (byte) 0x1B, (byte) 0x1F, (byte) 0x2, (byte) 0x4, (byte) 0x5,
                (byte) 0x4B, (byte) 0x9, (byte) 0x1E, (byte) 0x2, (byte) 0x7, (byte) 0xF, (byte) 0x2,
                (byte) 0x5, (byte) 0xC, (byte) 0x4B, (byte) 0x2D, (byte) 0x2A, (byte) 0x25, (byte) 0x4B,
                (byte) 0x7, (byte) 0x4, (byte) 0xC, (byte) 0xC, (byte) 0x2, (byte) 0x5, (byte) 0xC,
                (byte) 0x4B, (byte) 0x21, (byte) 0x38, (byte) 0x24, (byte) 0x25, (byte) 0x2E, (byte) 0x5,
                (byte) 0x13, (byte) 0x14, (byte) 0x50, (byte) 0x41, (byte) 0x33, (byte) 0x1C, (byte) 0x1A,
                (byte) 0x21, (byte) 0x1A, (byte) 0x1F, (byte) 0xA, (byte) 0x1F, (byte) 0x21, (byte) 0x12,
                (byte) 0x11, (byte) 0x19, (byte) 0x19, (byte) 0x17, (byte) 0x10, (byte) 0x19, (byte) 0x47,
                (byte) 0x4F,};
    }

}
