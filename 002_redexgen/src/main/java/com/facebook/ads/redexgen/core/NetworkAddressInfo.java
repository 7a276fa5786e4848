/*
 * Collects IP addresses from an enumeration into a map with one decoded key for IPv4 and one for
 * IPv6. So at most two entries remain, and for each family the last address seen wins. Entries
 * with a non-empty key and value are written as a nested JSON object under a caller key. Two
 * instances are compared entry by entry in iteration order, and size is estimated from string
 * lengths. The second constructor ignores its marker argument.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkAddressInfo implements JsonKeyed {
    public static byte[] encodedStrings;
    public final Map<String, String> addresses;

    static {
        initEncodedStrings();
    }

    /**
     * The enumeration is read to its end, so it cannot be reused afterwards.
     */
    public NetworkAddressInfo(Enumeration<InetAddress> addressEnumeration) {
        this.addresses = collectAddresses(addressEnumeration);
    }

    public NetworkAddressInfo(Enumeration addressEnumeration, NetworkInfoAccessMarker marker) {
        this(addressEnumeration);
    }

    public static Map<String, String> collectAddresses(Enumeration<InetAddress> addressEnumeration) {
        Map<String, String> hashMap = new HashMap<>();
        while (addressEnumeration.hasMoreElements()) {
            InetAddress inetAddress = addressEnumeration.nextElement();
            // InetAddress subclasses other than the two IP families are skipped.
            if (!(inetAddress instanceof Inet4Address) && !(inetAddress instanceof Inet6Address)) {
                continue;
            }
            String hostAddress = inetAddress.getHostAddress();
            String key = inetAddress instanceof Inet4Address ? decodeString(3, 2, 46) : decodeString(0, 2, 37);
            String value;
            if (hostAddress.contains(decodeString(2, 1, 91))) {
                // Keep only the part before the first '%'
                value = hostAddress.substring(0, hostAddress.indexOf(37));
            } else {
                value = hostAddress;
            }
            hashMap.put(key, value);
        }
        return hashMap;
    }

    private final JSONObject putAddresses(String key, JSONObject json)
            throws JSONException {
        JSONObject jSONObject = new JSONObject();
        boolean added = false;
        // Entries with a null or empty key or value are dropped.
        for (Map.Entry<String, String> entry : this.addresses.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().isEmpty()
                    && entry.getValue() != null && !entry.getValue().isEmpty()) {
                added = true;
                jSONObject.put(entry.getKey(), entry.getValue());
            }
        }
        // If nothing was added, the outer object is returned untouched instead of receiving an
        // empty inner object.
        if (added) {
            // JSONObject.put returns the object it was called on, so this returns the modified
            // outer object.
            return (JSONObject) json.put(key, (JSONObject) jSONObject);
        }
        return json;
    }

    @Override
    public final boolean isSameAs(Object obj) {
        NetworkAddressInfo other = (NetworkAddressInfo) obj;
        // Two null maps count as equal, and a single null map counts as unequal.
        if (this.addresses == null || other.addresses == null) {
            return this.addresses == null && other.addresses == null;
        }
        if (this.addresses.size() != other.addresses.size()) {
            return false;
        }
        // Entries are paired by position in each map's iteration order, so the result depends on
        // both maps yielding keys in the same order. The size check ensures the second iterator
        // does not run out first.
        Iterator<Map.Entry<String, String>> it2 = this.addresses.entrySet().iterator();
        Iterator<Map.Entry<String, String>> it3 = other.addresses.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry<String, String> entry = it2.next();
            Map.Entry<String, String> otherEntry = it3.next();
            if (entry == null || otherEntry == null) {
                return entry == null && otherEntry == null;
            }
            // A null key or value on this side is not compared and does not make the result false.
            if (entry.getKey() != null && !entry.getKey().equals(otherEntry.getKey())) {
                return false;
            }
            if (entry.getValue() != null && !entry.getValue().equals(otherEntry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressLint({"BadMethodUse-java.lang.String.length"})
    public final int getEncodedSize() {
        int i = 0;
        for (Map.Entry<String, String> entry : this.addresses.entrySet()) {
            i += entry.getKey().length() + entry.getValue().length();
        }
        return i;
    }

    @Override
    public final JSONObject appendTo(Object key, JSONObject json) throws JSONException {
        return putAddresses((String) key, json);
    }

    /**
     * XORs each byte with key and 0x3b. Applying the same key twice restores the input.
     */
    public static String decodeString(int offset, int count, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + count);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x3b);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{104, 40, 69, 99, 33};
    }
}
