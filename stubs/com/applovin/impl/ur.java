// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal helper that the
// app's merged MultiCallback hands an ad view to (b); no ads are ever shown, so it does nothing.
package com.applovin.impl;

public class ur {
    public static void b(com.applovin.impl.adview.b_2 adView) {
    }
}
