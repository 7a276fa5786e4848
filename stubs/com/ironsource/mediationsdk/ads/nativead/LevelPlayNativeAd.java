// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): a native ad. The
// app never creates one; the static methods are the SDK's shrunk lambda bodies named by the app's merged
// dispatch branches, kept as no-ops.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo info) {
    }

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }
}
