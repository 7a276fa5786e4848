// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): the rewarded-video listener (the app
// extends it and calls none of its callbacks).
package com.mopub.mobileads;

public interface MoPubRewardedVideoListener {
}
