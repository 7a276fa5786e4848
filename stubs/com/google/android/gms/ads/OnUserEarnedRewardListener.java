// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): told when
// a rewarded ad grants its reward (never, here: no ad loads).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
