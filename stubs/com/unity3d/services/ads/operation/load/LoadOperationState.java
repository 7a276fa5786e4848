// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): a load operation. The app never
// creates one; the static methods are the SDK's shrunk lambda bodies named by the app's merged dispatch
// branches, kept as no-ops.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
    }
}
