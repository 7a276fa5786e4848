// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): an internal
// native-ad binder. The app never creates one; the static methods are the SDK's shrunk lambda bodies named
// by the app's merged dispatch branches, kept as no-ops.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class sl {
    public static void Q(sl owner, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
}
