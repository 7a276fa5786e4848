// Stand-in for the AppLovin MAX SDK (its internals are not served): its ad service; with no ads ever loaded
// its shrunk lambda bodies that the app's merged dispatch runnable (app.dispatch4) names are no-ops.
package com.applovin.impl.sdk;

import com.applovin.impl.n9_2;

public class AppLovinAdServiceImpl {
    public static void a(AppLovinAdServiceImpl target, n9_2 request) {
    }
}
