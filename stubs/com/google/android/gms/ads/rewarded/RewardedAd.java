// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): a loaded
// rewarded ad. None is ever loaded here; only the callback the app attaches is kept.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class RewardedAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
