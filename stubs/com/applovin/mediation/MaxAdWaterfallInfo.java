// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the waterfall of one load.
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    List<MaxNetworkResponseInfo> getNetworkResponses();
}
