// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the banner listener.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
