// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): an interstitial ad unit.
// A load reports no fill to the listener; the ad is never ready, so showAd shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFill;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, NoFill.INSTANCE);
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }
}
