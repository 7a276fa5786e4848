// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal full-screen ad presenter: the
// shrunk lambda body (a) that the app's merged TaskRunnable (kind 8) names, kept as a no-op.
package com.applovin.impl;

import android.app.Activity;

public class b5_2 {
    public static void a(b5_2 presenter, com.applovin.impl.adview.a_2 controller, Activity activity, String adUnitId) {
    }
}
