// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): an interstitial, only as a type and its
// listener (the app builds none and calls none of its callbacks).
package com.mopub.mobileads;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
    }
}
