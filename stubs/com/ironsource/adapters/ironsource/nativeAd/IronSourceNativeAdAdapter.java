// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): the ironSource
// native-ad adapter. The app never creates one; the static methods are the SDK's shrunk lambda bodies named
// by the app's merged dispatch branches, kept as no-ops.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String adm) {
    }
}
