// Stand-in for the AppLovin MAX SDK's Nimbus adapter (not served): only its banner listener type.
// The app never creates one; a() is the adapter's shrunk lambda body named by a merged dispatch branch,
// kept as a no-op.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        public static void a(NimbusAdapterAdViewListener listener, AppLovinAd ad) {
        }
    }
}
