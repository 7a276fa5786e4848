// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): loads native ads of one unit.
// A load reports no fill to the native-ad listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd(MaxNativeAdView adView) {
        NoFill.post(() -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoadFailed(adUnitId, NoFill.INSTANCE);
        });
    }

    public void destroy(MaxAd ad) {
    }
}
