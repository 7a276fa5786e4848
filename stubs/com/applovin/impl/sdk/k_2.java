// Stand-in for the AppLovin MAX SDK (its internals are not served): the SDK core object that the
// app's merged runnables pass along (AsyncTaskRunnable mode 1).
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class k_2 {
    public static void t(k_2 target, AppLovinSdkInitializationConfiguration config) {
    }
}
