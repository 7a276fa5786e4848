// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal native-ad loader; with
// no ads ever loaded its shrunk lambda body that the app's merged dispatch runnable (app.dispatch4)
// names is a no-op.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 target, AppLovinNativeAdImpl ad) {
    }
}
