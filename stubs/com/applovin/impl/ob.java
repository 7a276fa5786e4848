// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal full-screen ad view: the shrunk
// lambda body (d) that the app's merged TaskRunnable (kind 10) names, kept as a no-op.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class ob {
    public static void d(ob view, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
