// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): a loaded native ad's assets
// (only used as a type: no native ad ever loads).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
