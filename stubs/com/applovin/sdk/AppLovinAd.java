// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): an ad of the SDK's own network.
// Only a type here: the app casts to it in merged dispatch branches and calls none of its members.
package com.applovin.sdk;

public interface AppLovinAd {
}
