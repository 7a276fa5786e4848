// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.lang.reflect.Method;

/** Reaches android.os.SystemProperties.get(String) by reflection; null where it can't. */
public final class SystemPropertiesReflector {
    private static Object instance;
    private static Method method;
    static {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            method = c.getMethod("get", String.class);
            instance = c;
        } catch (Throwable ignored) {
        }
    }
    public static Object getInstance() { return instance; }
    public static Method getMethod() { return method; }
}
