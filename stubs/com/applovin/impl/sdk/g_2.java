// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal view tracker; with no ads ever loaded
// its shrunk lambda bodies that the app's merged dispatch runnable (app.dispatch4) names are no-ops.
package com.applovin.impl.sdk;

import android.view.View;

public class g_2 {
    public static void j(g_2 target, View view) {
    }
}
