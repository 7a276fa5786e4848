// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the view a native ad is
// rendered into. No ad ever loads, so it stays empty.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
    }

    /** The SDK's click handler of a rendered ad's views (a shrunk lambda); with no ad rendered it has nothing to do. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
