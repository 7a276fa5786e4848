// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): a rewarded ad unit, one per id.
// A load reports no fill to the listener; the ad is never ready, so showAd shows nothing and rewards nothing.
// Only a test's own call (grantFill) changes that: loads then fill, and a filled ad, shown, plays to its end
// (displayed, started, completed, rewarded, hidden). A real video covers the app, which pauses and resumes
// around it; a run that shows one pauses and resumes its screen itself.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.NoFill;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private static boolean fillGranted;
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean loaded;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** For tests: from now on loads fill (true), or report no fill again (false). */
    public static synchronized void grantFill(boolean granted) {
        fillGranted = granted;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(() -> {
            if (listener == null) return;
            boolean fill;
            synchronized (MaxRewardedAd.class) {
                fill = fillGranted;
            }
            if (fill) {
                loaded = true;
                listener.onAdLoaded(ad());
            } else {
                listener.onAdLoadFailed(adUnitId, NoFill.INSTANCE);
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        if (!loaded || listener == null) return;
        loaded = false;
        MaxRewardedAdListener l = listener;
        MaxAd ad = ad();
        NoFill.post(() -> {
            l.onAdDisplayed(ad);
            l.onRewardedVideoStarted(ad);
            l.onRewardedVideoCompleted(ad);
            l.onUserRewarded(ad, new MaxReward() {
            });
            l.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        synchronized (MaxRewardedAd.class) {
            INSTANCES.remove(adUnitId);
        }
    }

    private MaxAd ad() {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }

            @Override
            public String getPlacement() {
                return "";
            }

            @Override
            public double getRevenue() {
                return 0;
            }

            @Override
            public MaxAdWaterfallInfo getWaterfall() {
                return null;
            }
        };
    }
}
