/*
 * Exposes debug switches stored as JVM system properties, gated by a one-time test-mode check.
 * isTestModeEnabled reads a fixed property once and caches the answer under the class lock.
 * getFlag, hasFlag and getPropertyCache return real data only when that answer is true, and
 * otherwise give null, false or an empty immutable map respectively.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SystemFlags {
  public static byte[] stringBytes;
  public static boolean testModeEnabled;
  public static boolean testModeChecked;
  /**
   * Wrapped with Collections.synchronizedMap and handed to callers only in test mode.
   */
  public static final Map<String, String> propertyCache;
  static {
    initStringBytes();
    testModeEnabled = false;
    testModeChecked = false;
    propertyCache = Collections.synchronizedMap(new HashMap());
  }
  @Nullable
  public static String getFlag(String str) {
    synchronized (SystemFlags.class) {
      if (isTestModeEnabled()) {
        // The property name is a fixed prefix followed by str. The class lock is reentrant, so
        // calling isTestModeEnabled while holding it does not block.
        return System.getProperty(decodeString(0, 7, 114) + str);
      }
      return null;
    }
  }
  public static Map<String, String> getPropertyCache() {
    if (isTestModeEnabled()) {
      return propertyCache;
    }
    return Collections.emptyMap();
  }
  public static boolean isTestModeEnabled() {
    synchronized (SystemFlags.class) {
      if (!testModeChecked) {
        // Only an exact match with the fixed value turns test mode on, and a missing property
        // gives null and therefore false. Later changes to the property are ignored because
        // testModeChecked stays true.
        testModeEnabled = decodeString(21, 4, 102).equals(System.getProperty(decodeString(7, 14, 115)));
        testModeChecked = true;
      }
      return testModeEnabled;
    }
  }
  public static void initStringBytes() {
    stringBytes = new byte[]{24, 28, 80, 27, 76, 27, 80, 25, 29, 81, 13, 10, 17, 17, 22, 17, 24, 32, 26, 77, 26, 30, 24, 31, 15};
  }
  public static boolean hasFlag(String str) {
    boolean result;
    synchronized (SystemFlags.class) {
      // An absent or empty property, or test mode being off, counts as not set.
      result = !TextUtils.isEmpty(getFlag(str));
    }
    return result;
  }
  public static String decodeString(int offset, int length, int key) {
    byte[] copyOfRange = Arrays.copyOfRange(stringBytes, offset, offset + length);
    int i = 0;
    while (i < copyOfRange.length) {
      // XORs each copied byte with key and 12.
      copyOfRange[i] = (byte) ((copyOfRange[i] ^ key) ^ 12);
      i++;
    }
    return new String(copyOfRange);
  }
}
