// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal request task with its nested
// callback type b_2: the shrunk lambda body (a) that the app's merged TaskRunnable (kind 13) names, a no-op.
package com.applovin.impl;

public class v_2 {
    public static class b_2 {
    }

    public static void a(v_2 task, b_2 callback, String first, String second) {
    }
}
