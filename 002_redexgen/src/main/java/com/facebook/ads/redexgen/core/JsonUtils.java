/*
 * Small bridges between Java collections and org.json: writing a string map as JSON text, reading
 * optional string fields, and collecting non-empty strings from an array. Missing input yields an
 * empty result instead of an error, so a null map gives "{}" and a null array gives an empty list.
 */
package com.facebook.ads.redexgen.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
  public static byte[] stringBytes;
  public static String toJsonString(Map<String, String> map) {
    JSONObject json = new JSONObject();
    if (map != null) {
      Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<String, String> entry = it.next();
        try {
          json.put(entry.getKey(), entry.getValue());
        } catch (JSONException e) {
          // An entry that JSONObject.put rejects is printed and skipped, so the remaining entries
          // are still written.
          e.printStackTrace();
        }
      }
    }
    return json.toString();
  }
  public static String getStringOrNull(JSONObject json, String key) {
    return getStringOrDefault(json, key, null);
  }
  public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
    String optString = json.optString(key, defaultValue);
    // A value equal to one fixed string is turned into null. That value, and an absent key with a
    // null default, both come back as null.
    if (decodeString(0, 4, 44).equals(optString)) {
      return null;
    }
    return optString;
  }
  static {
    initStringBytes();
  }
  public static List<String> toStringList(JSONArray array) {
    if (array == null) {
      return new ArrayList();
    }
    ArrayList list = new ArrayList();
    for (int i = 0; i < array.length(); i++) {
      String optString = array.optString(i);
      // Empty strings, including what optString gives for entries it cannot convert, are skipped,
      // so the list can be shorter than the array.
      if (!TextUtils.isEmpty(optString)) {
        list.add(optString);
      }
    }
    return list;
  }
  public static void initStringBytes() {
    stringBytes = new byte[]{-30, -23, -32, -32};
  }
  public static String decodeString(int offset, int length, int key) {
    byte[] copyOfRange = Arrays.copyOfRange(stringBytes, offset, offset + length);
    int i = 0;
    while (i < copyOfRange.length) {
      // Subtracts key and 72 from each copied byte.
      copyOfRange[i] = (byte) (copyOfRange[i] - key - 72);
      i++;
    }
    return new String(copyOfRange);
  }
}
