// Stand-in for the bundled ad SDK's com.facebook.ads.internal.api.AdViewParentApi (the SDK's public jar is
// not served): the calls an AdView's implementation makes back into its view.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
