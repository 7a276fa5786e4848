// Stand-in for the AppLovin MAX SDK (its internals are not served): the internal postback service
// whose shrunk lambda body the app's merged dispatch class (SwitchTask kind 9) names; it sends
// nothing.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void f(b_2 service, d request, AppLovinPostbackListener listener) {
    }
}
