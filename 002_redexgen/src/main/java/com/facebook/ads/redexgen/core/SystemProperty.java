/*
 * Holds one system property name with its value, read once at construction through a reflected
 * method obtained from SystemPropertiesReflector. It serialises as a single name-to-value entry
 * and compares by exact name and value.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class SystemProperty implements JsonKeyed {
    public static final String TAG = SystemProperty.class.getSimpleName();
    public final String name;
    public final String value;

    public SystemProperty(String name) {
        this.name = name;
        this.value = readSystemProperty(name);
    }

    @SuppressLint({"BadMethodUse-android.util.Log.e", "CatchGeneralException"})
    public static String readSystemProperty(String key) {
        // Starts from a default taken from the byte table, which is returned when the reflector or
        // its method is missing or the call throws.
        String value = decode(30, 9, 90);
        try {
            Object[] params = {key};
            if (!(SystemPropertiesReflector.getInstance() == null || SystemPropertiesReflector.getMethod() == null)) {
                // The result is cast to String, so a non-String return lands in the catch block
                // and the default is kept.
                value = (String) SystemPropertiesReflector.getMethod().invoke(SystemPropertiesReflector.getInstance(), params);
            }
        } catch (Exception e) {
            Log.e(TAG, decode(0, 30, 25), e);
        }
        return value;
    }

    @Override
    public final boolean isEquivalentTo(Object obj) {
        SystemProperty other = (SystemProperty) obj;
        if (!this.name.equals(other.name) || !this.value.equals(other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getApproximateSize() {
        // Measures byte counts in the default charset, so non-ASCII text can count more than its
        // character length.
        return this.name.getBytes().length + this.value.getBytes().length;
    }

    private final JSONObject putInto(String key, JSONObject map) throws JSONException {
        // The entry is keyed by the property name, and the same map is returned so calls can be
        // chained.
        map.put(this.name, this.value);
        return map;
    }

    @Override
    public final JSONObject writeTo(Object key, JSONObject map) throws JSONException {
        return putInto((String) key, map);
    }
    public static byte[] encodedBytes;

    // Decodes a slice of the obfuscated byte table into a string.
    public static String decode(int offset, int count, int offsetKey) {
        byte[] source = encodedBytes;
        byte[] bytes = Arrays.copyOfRange(source, offset, count + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ offsetKey) ^ 4);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{88, 111, 111, 114, 111, 61, 123, 120, 105, 126, 117, 116, 115, 122, 61, 78, 100, 110, 105, 120, 112, 61, 77, 111, 114, 109, 120, 111, 105, 100, 16, 17, 10, 1, 24, 17, 11, 16, 26};
    }

    static {
        initEncodedBytes();
    }
}
