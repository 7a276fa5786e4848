// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the reward handed to
// onUserRewarded (no member is called).
package com.applovin.mediation;

public interface MaxReward {
}
