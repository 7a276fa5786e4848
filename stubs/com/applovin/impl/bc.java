// Stand-in for the AppLovin MAX SDK (its internals are not served): the internal class whose shrunk
// lambda bodies deliver ad callbacks to the app's listeners. The app's merged dispatch branches name
// them; with no ads ever loaded they are kept as no-ops.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class bc {
    public static void D(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad,
            com.applovin.adview.AppLovinAdView adView, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {
    }

    public static void S(boolean flag, MaxAdExpirationListener listener, MaxAd expired, MaxAd reloaded) {
    }

    public static void J(boolean flag, MaxAdListener listener, MaxAd ad, MaxReward reward) {
    }

    public static void O(boolean flag, MaxNativeAdListener listener, MaxNativeAdView view, MaxAd ad) {
    }

    public static void E(boolean flag, MaxAdListener listener, MaxAd ad, MaxError error) {
    }

    public static void u(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
    }

    public static void o(boolean flag, MaxNativeAdListener listener, String adUnitId, MaxError error) {
    }
}
