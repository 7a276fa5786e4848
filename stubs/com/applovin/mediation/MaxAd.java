// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the loaded-ad interface.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    double getRevenue();

    MaxAdWaterfallInfo getWaterfall();
}
