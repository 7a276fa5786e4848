// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): the handler told of Google
// rewarded-ad loads. It forwards them to the SDK's web view, which is not here: the calls do nothing.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code, String message) {
    }

    public void onUserEarnedReward() {
    }
}
