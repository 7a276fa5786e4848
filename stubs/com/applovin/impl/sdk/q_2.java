// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal timer; with no ads ever loaded
// its shrunk lambda bodies that the app's merged dispatch runnable (app.dispatch4) names are no-ops.
package com.applovin.impl.sdk;

public class q_2 {
    public static void a(q_2 target, Long delay) {
    }
}
