// Stand-in for the AppLovin MAX SDK (its internals are not served): its internal ad view controller; with no ads ever loaded
// its shrunk lambda bodies that the app's merged dispatch runnable (app.dispatch4) names are no-ops.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void n(a_2 target, AppLovinAd ad) {
    }

    public static void a(a_2 target, MotionEvent event) {
    }

    public static void t(a_2 target, WebView webView) {
    }

    /** A position callback of the controller (app.task2.ActionRunnable kind 4); nothing is shown, so nothing moves. */
    public static void r(a_2 target, int position) {
    }
}
