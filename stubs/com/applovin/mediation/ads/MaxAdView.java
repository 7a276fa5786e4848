// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): a banner view.
// It stays empty: a load reports no fill to the listener.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.NoFill;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, NoFill.INSTANCE);
        });
    }

    public void destroy() {
        listener = null;
    }
}
