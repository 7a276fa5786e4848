// Stand-in for the AppLovin MAX SDK (its internals are not served): the native ad class, with the
// value accessor the app's merged MultiCallback (type 15) calls; no ads are loaded, so no value.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.ql;

public class AppLovinNativeAdImpl {
    public static Object x(ql value) {
        return null;
    }
}
