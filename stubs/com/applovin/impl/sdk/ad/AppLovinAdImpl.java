// Stand-in for the AppLovin MAX SDK (its internals are not served): the ad class whose shrunk
// static lambda body MultiCallback type 15 names; with no ads ever loaded it yields nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

public class AppLovinAdImpl {
    public static Object b(String key, String value, ql item) {
        return null;
    }
}
