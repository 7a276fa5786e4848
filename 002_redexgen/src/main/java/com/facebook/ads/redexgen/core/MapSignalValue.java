/*
 * Holds a string-to-integer map as a MAP signal. The size estimate counts the bytes of each key
 * plus 4 per entry. writeToJson copies the entries into a nested JSON object stored under one
 * decoded key. isEqual treats the maps as equal when they have the same size and every key of the
 * other map maps to an equal value here.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapSignalValue extends Result<HashMap<String, Integer>> {
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    public MapSignalValue(long startTimeMs, @Nullable SignalOwner signalOwner, HashMap<String, Integer> hashMap) {
        super(startTimeMs, signalOwner, hashMap, ResultType.MAP);
    }

    @Override
    public final int estimateSize() {
        int result = 0;
        for (String key : getValue().keySet()) {
            // getBytes uses the platform default charset, so a non-ASCII key may count several
            // bytes per character; for keys "a" and "bc" the total is 1+2 plus 2*4 = 11.
            result += key.getBytes().length;
        }
        return result + (getValue().size() * 4);
    }

    @Override
    public final JSONObject writeToJson(JSONObject input) throws JSONException {
        // Each entry is copied into a fresh JSONObject; a null Integer value leaves its key out,
        // because JSONObject.put with null removes the name.
        HashMap<String, Integer> map = (HashMap) getValue();
        Set<String> keys = map.keySet();
        JSONObject json = new JSONObject();
        for (String key : keys) {
            json.put(key, map.get(key));
        }
        input.put(decodeString(0, 1, 86), json);
        return input;
    }

    @Override
    @SuppressLint("Nullable Dereference")
    public final boolean isEqual(Result<HashMap<String, Integer>> result) {
        if (getValue() == null || result.getValue() == null) {
            return getValue() == null && result.getValue() == null;
        }
        // Checking the sizes first matters: once the sizes match, finding every other key here
        // with an equal value means both maps hold exactly the same entries.
        if (result.getValue().size() != getValue().size()) {
            return false;
        }
        HashMap<String, Integer> otherValues = (HashMap) result.getValue();
        HashMap<String, Integer> dataSketches = (HashMap) getValue();
        Iterator<String> otherKeys = otherValues.keySet().iterator();
        Iterator<String> dataSketchesKeys = dataSketches.keySet().iterator();
        // Each key of the other map is looked up in this map, so the outcome does not depend on
        // the iteration order of either map.
        while (otherKeys.hasNext()) {
            String otherKey = otherKeys.next();
            String dataSketchesKey = otherKey;
            // A key of the other map that is absent here, or that maps to an unequal value, makes
            // the result false immediately.
            if (!otherKey.equals(dataSketchesKey) || !otherValues.containsKey(otherKey) || !dataSketches.containsKey(dataSketchesKey) || !otherValues.get(otherKey).equals(dataSketches.get(dataSketchesKey))) {
                return false;
            }
        }
        return true;
    }

    // Decodes a string stored in the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Decodes by subtracting the key and 113 from each byte, wrapping within byte range.
            bytes[i] = (byte) (bytes[i] - key - 113);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{61};
    }
}
