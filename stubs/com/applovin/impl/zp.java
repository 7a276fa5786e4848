// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal class whose shrunk
// lambda bodies the app's merged dispatch branches name; with no ads ever loaded they are kept as no-ops.
package com.applovin.impl;

import android.content.Context;

import java.lang.ref.WeakReference;

public class zp {
    public static void c() {
    }

    public static void i(WeakReference<Object> reference, Object ad, Object sdk, Context context, boolean flag) {
    }
}
