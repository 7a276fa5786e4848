// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the AppLovin adapter's banner
// listener. The app never creates one; a() is the SDK's shrunk lambda body named by a merged dispatch
// branch, kept as a no-op.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
