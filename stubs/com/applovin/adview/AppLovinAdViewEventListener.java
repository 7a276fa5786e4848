// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the banner event listener.
// Only a type here: the app casts to it in a merged dispatch branch and calls none of its members.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
