/*
 * Holds three ints and writes them into a JSON object under the decimal text of an Integer key,
 * with each int under its own two-byte name decoded from encodedData. getPayloadLength estimates
 * that entry's size as the byte lengths of the three names plus 4 bytes per int. isEqualTo
 * compares all three fields.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value object that holds three int values.
 */
public final class TripleKey implements JsonKeyed {
    public final int first;
    public final int second;
    public final int third;
    public static byte[] encodedData;
    static {
        initData();
    }

    public TripleKey(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean isEqualTo(Object o) {
        // Casts without a type check, so a non-TripleKey argument throws ClassCastException.
        TripleKey key = (TripleKey) o;
        return third == key.third &&
                second == key.second &&
                        first == key.first;
    }

    /**
     * The names are decoded again on every call. If each two-byte name encodes to two bytes in the
     * default charset, the result is 12 + 2 + 2 + 2 = 18.
     */
    @Override
    public final int getPayloadLength() {
        // Key lengths plus 4 bytes for each of the three ints
        return 12 +
                decodeString(2, 2, 67).getBytes().length +
                decodeString(0, 2, 76).getBytes().length +
        (decodeString(4, 2, 4)).getBytes().length;
    }

    @Override
    public final JSONObject toJson(Object obj, JSONObject jsonObject) throws JSONException {
        // obj must be an Integer. Null throws NullPointerException when addToJson calls toString
        // on it.
        return addToJson((Integer) obj, jsonObject);
    }

    private JSONObject addToJson(Integer timestamp, JSONObject jsonObject) throws JSONException {
        JSONObject objectToSave = new JSONObject();
        objectToSave.put(decodeString(2, 2, 67), first);
        objectToSave.put(decodeString(0, 2, 76), second);
        objectToSave.put(decodeString(4, 2, 4), third);
        // An existing entry under the same decimal key is replaced.
        jsonObject.put(timestamp.toString(), objectToSave);
        return jsonObject;
    }

    /**
     * Subtracts key and 53 from each byte, wrapping within eight bits. For key 67 each byte loses
     * 120.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] encodedBytes = Arrays.copyOfRange(encodedData, offset, offset + length);
        for (int i = 0; i < encodedBytes.length; i++) {
            encodedBytes[i] = (byte) (encodedBytes[i] - key - 53);
        }
        return new String(encodedBytes);
    }

    public static void initData() {
        encodedData = new byte[]{(byte) 0xE4,
        (byte) 0xF6, (byte) 0xE5, (byte) 0xE1, (byte) 0xA6, (byte) 0x9A,};
    }
}
