// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): the SDK's properties. The app
// never creates one; the static methods are the SDK's shrunk lambda bodies named by the app's merged
// dispatch branches, kept as no-ops.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class SdkProperties {
    public static void a(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
    }
}
