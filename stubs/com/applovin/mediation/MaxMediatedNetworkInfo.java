// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): a mediated network's
// description.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();
}
