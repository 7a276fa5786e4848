// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the expired-ad listener.
package com.applovin.mediation;

public interface MaxAdExpirationListener {
    void onExpiredAdReloaded(MaxAd expiredAd, MaxAd newAd);
}
