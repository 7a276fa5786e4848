/*
 * Packs one event's fields into a JSONObject and hands the serialized text to the container's
 * event logger as an ErrorDetails with priority 1 and code 3201. customData is stored only after
 * HashUtil.encrypt has processed it, with eventJson as the second argument. Every JSON key, the
 * logger event name and the failure message are decoded from encodedData. The static block fills
 * that table before TAG is set.
 */
package com.facebook.ads.redexgen.core;

import android.util.Log;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter implements EventSender {
    public static byte[] encodedData;
    public static final String TAG;
    public final AdContext3 container;

    static {
        initData();
        TAG = EventReporter.class.getSimpleName();
    }

    public EventReporter(AdContext3 context) {
        this.container = context;
    }

    @Override
    public final void reportEvent(String event, String eventJson, int counterValue, int updateDelay, int minBatchSize, JSONObject customData, ResponseCallback2 callback) {
        JSONObject data = new JSONObject();
        try {
            data.put(decodeString(6, 4, 49), event);
            data.put(decodeString(0, 3, 31), eventJson);

            data.put(decodeString(50, 2, 3), counterValue);
            data.put(decodeString(13, 2, 25), updateDelay);

            data.put(decodeString(10, 3, 1), minBatchSize);
            // The encrypted form of customData, not the raw JSON, is what gets logged.
            data.put(decodeString(3, 3, 112), HashUtil.encrypt(customData.toString(), eventJson));
            ErrorDetails errorDetails = new ErrorDetails(data.toString());
            errorDetails.setPriority(1);

            // The event name comes from table bytes 52 through 66. PixelReporter logs through the
            // same logger with code 3202.
            this.container.getEventLogger().logEvent(decodeString(52, 15, 3), 3201, errorDetails);
        } catch (JSONException e) {
            // On a JSONException nothing is sent to the logger; the event is dropped after this
            // log line.
            Log.e(TAG, decodeString(15, 35, 81), e);
        }
    }

    /**
     * Subtracts key and 50 from each byte, wrapping within eight bits. For key 3 each byte loses
     * 53, so a byte of 0x80 becomes 0x4B.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] encodedBytes = Arrays.copyOfRange(encodedData, offset, offset + length);
        for (int i = 0; i < encodedBytes.length; i++) {
            encodedBytes[i] = (byte) (encodedBytes[i] - key - 50);
        }
        return new String(encodedBytes);
    }

    public static void initData() {
        encodedData = new byte[]{(byte) 0xB3, (byte) 0xBA, (byte) 0xB5, (byte) 0x15, (byte) 0xC,
                (byte) 0x6, (byte) 0xC4, (byte) 0xD6, (byte) 0xCC, (byte) 0xC7, (byte) 0xA6, (byte) 0x98,
                (byte) 0xA7, (byte) 0xBD, (byte) 0xBF, (byte) 0xC8, (byte) 0xFB, (byte) 0xE6, (byte) 0xE8,
                (byte) 0xF3, (byte) 0xF7, (byte) 0xEC, (byte) 0xF2, (byte) 0xF1, (byte) 0xA3, (byte) 0xE5,
                (byte) 0xF8, (byte) 0xEC, (byte) 0xEF, (byte) 0xE7, (byte) 0xEC, (byte) 0xF1, (byte) 0xEA,
                (byte) 0xA3, (byte) 0xC9, (byte) 0xC4, (byte) 0xD1, (byte) 0xA3, (byte) 0xEF, (byte) 0xF2,
                (byte) 0xEA, (byte) 0xEA, (byte) 0xEC, (byte) 0xF1, (byte) 0xEA, (byte) 0xA3, (byte) 0xCD,
                (byte) 0xD6, (byte) 0xD2, (byte) 0xD1, (byte) 0x98, (byte) 0xA9, (byte) 0x97, (byte) 0x99,
                (byte) 0x94, (byte) 0x99, (byte) 0x96, (byte) 0xA9, (byte) 0x96, (byte) 0x94, (byte) 0xA1,
                (byte) 0xA4, (byte) 0x9C, (byte) 0x9C, (byte) 0x9E, (byte) 0xA3, (byte) 0x9C,};
    }

}
