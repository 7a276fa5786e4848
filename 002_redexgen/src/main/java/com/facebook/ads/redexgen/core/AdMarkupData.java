/*
 * Immutable holder for one ad's markup and request details. fromJson builds it from a JSON object,
 * and the NativeAdDataListener getters read it back. String fields use optString, so a missing key
 * becomes an empty string, except the markup, which is read through JsonUtils.getStringOrNull. One
 * field holds a JSON array stored as a string, which becomes the detection strings. A nested
 * object is flattened into a string-to-string metadata map. JSON keys come from a byte table that
 * decode reads.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdMarkupData implements NativeAdDataListener {
    public static byte[] encodedStrings;
    public final String title;
    public final String requestId;
    public final AdRequestInfo requestInfo;
    /**
     * Built by AssetUrlParser.toCollection, which receives null whenever the stored array text
     * fails to parse.
     */
    public final Collection<String> detectionStrings;
    public final Map<String, String> metadata;
    public final String activationCommand;
    public final String markup;

    static {
        initStrings();
    }

    public AdMarkupData(String title, String requestId, AdRequestInfo requestInfo, Collection<String> mDetectionStrings,
            Map<String, String> mMetadata, String activationCommand, String markup) {
        this.title = title;
        this.requestId = requestId;
        this.requestInfo = requestInfo;
        this.detectionStrings = mDetectionStrings;
        this.metadata = mMetadata;
        this.activationCommand = activationCommand;
        this.markup = markup;
    }

    public static AdMarkupData fromJson(JSONObject jSONObject) {
        // Null input returns null before any key is decoded.
        if (jSONObject == null) {
            return null;
        }
        String title = jSONObject.optString(decode(76, 6, 98));
        String requestId = jSONObject.optString(decode(58, 18, 29));
        String activationCommand = jSONObject.optString(decode(46, 10, 49));
        String markup = JsonUtils.getStringOrNull(jSONObject, decode(56, 2, 124));
        AdRequestInfo requestInfo = AdRequestInfo.fromString(jSONObject.optString(decode(25, 21, 127)));
        JSONArray array;
        try {
            // The array arrives as a string, so it is parsed a second time here. A missing key
            // yields an empty string, which makes the JSONArray constructor throw. That lands in
            // the catch, which sets array to null.
            array = new JSONArray(jSONObject.optString(decode(8, 17, 99)));
        } catch (JSONException e) {
            e.printStackTrace();
            array = null;
        }
        Collection<String> detectionStrings = AssetUrlParser.toCollection(array);
        JSONObject optJSONObject = jSONObject.optJSONObject(decode(0, 8, 126));
        Map<String, String> metadata = new HashMap<>();
        // Entries appear only when the nested object exists; otherwise the map stays empty. Each
        // value goes through optString, so numbers and booleans are stored as their text form.
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                metadata.put(next, optJSONObject.optString(next));
            }
        }
        return new AdMarkupData(title, requestId, requestInfo, detectionStrings, metadata, activationCommand, markup);
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getMarkup() {
        return this.markup;
    }

    @Override
    public final Collection<String> getDetectionStrings() {
        return this.detectionStrings;
    }

    @Override
    public final AdRequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    // Decodes a slice of the string table.
    public static String decode(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts key plus 72 from each byte, wrapping within a byte; for key 98 every byte
            // drops by 170, modulo 256.
            bytes[i] = (byte) (bytes[i] - key - 72);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{51, 43, 58, 39, 42, 39, 58, 39, 15, 16, 31, 16, 14, 31, 20, 26, 25, 10, 30, 31, 29, 20, 25, 18,
                30, 48, 53, 61, 40, 51, 48, 43, 40, 59, 48, 54, 53, 38, 41, 44, 47, 40, 61, 48, 54, 57, -21, -34, -22,
                -18, -34, -20, -19, -40, -30, -35, 39, 56, -58, -56, -39, -50, -37, -58, -39, -50, -44, -45, -60, -56,
                -44, -46, -46, -58, -45, -55, 23, 11, 28, 21, 31, 26};
    }
}
