// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the error passed to the
// listeners.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    MaxAdWaterfallInfo getWaterfall();
}
