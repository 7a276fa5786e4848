// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): the SDK entry point, only its
// error enums (only used as types).
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }
}
