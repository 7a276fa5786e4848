// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal postback request,
// only as the type the app's merged dispatch class (SwitchTask kind 9) casts to.
package com.applovin.impl.sdk.network;

public class d {
}
