// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the revenue listener.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
