// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): told when an ad token is ready.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
