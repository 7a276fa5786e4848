// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): a granted
// reward (no member is called).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
