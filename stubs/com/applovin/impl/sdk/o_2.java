// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal SDK service with its nested
// callback type b_2: the shrunk lambda body (a) that the app's merged TaskRunnable (kind 11) names, a no-op.
package com.applovin.impl.sdk;

import java.util.Map;

public class o_2 {
    public static class b_2 {
    }

    public static void a(o_2 service, b_2 callback, Object value, Map<?, ?> extras) {
    }
}
