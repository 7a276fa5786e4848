// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal class that the app's
// merged runnables call back into (called members only; they do nothing).
package com.applovin.impl.sdk;

import android.app.Activity;

public class j_2 {
    public static void b(j_2 target, long time) {
    }

    public static void c(j_2 target, String value) {
    }

    public static void d(j_2 target, Activity activity) {
    }
}
