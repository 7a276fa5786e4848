// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the bid-token listener.
// Only a type here: the app casts to it in merged dispatch branches and calls none of its members.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
