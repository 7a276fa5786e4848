// Stand-in for the bundled ad SDK's public banner view com.facebook.ads.AdView (the SDK's public jar is not
// served; its internals are in 002_redexgen). Called members only: the parent-api hook that hands a
// configuration change to the view.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** The SDK's accessor for View.onConfigurationChanged, called by its AdViewParentApi. */
    public static void access$001(AdView adView, Configuration configuration) {
        adView.onConfigurationChanged(configuration);
    }
}
