// Stand-in for the AppLovin MAX SDK (its internals are not served): its internal topics and privacy service; with no ads ever loaded
// its shrunk lambda bodies that the app's merged dispatch runnable (app.dispatch4) names are no-ops.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

import java.util.List;

public class w_2 {
    public static void e(w_2 target, GetTopicsRequest request) {
    }

    public static void c(w_2 target, String value) {
    }

    public static void d(w_2 target, List<Object> values) {
    }
}
