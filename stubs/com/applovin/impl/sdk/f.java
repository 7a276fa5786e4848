// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal SDK class whose nested
// a_2 and shrunk lambda body b that the app's merged runnable (app.task2.ActionRunnable kind 5) names;
// with no ads ever loaded the body is a no-op.
package com.applovin.impl.sdk;

public class f {
    /** The nested callback holder, as a type only. */
    public static class a_2 {
    }

    public static void b(a_2 target, int value) {
    }
}
