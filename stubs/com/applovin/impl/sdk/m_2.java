// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal bid-token collector; with no ads ever loaded
// its shrunk lambda bodies that the app's merged dispatch runnable (app.dispatch4) names are no-ops.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class m_2 {
    public static void a(m_2 target, AppLovinBidTokenCollectionListener listener) {
    }
}
