// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the ad placer of a list.
// The app never builds one; a() and b() are the SDK's shrunk lambda bodies that the app's merged
// dispatch classes name, kept as no-ops.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void a(MaxAdPlacer placer, int position) {
    }

    public static void b(MaxAdPlacer placer, int position, Collection<?> positions) {
    }
}
