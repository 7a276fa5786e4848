// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): the banner
// layout. Only a type here: the app casts to it or passes it and calls none of its members.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Context context) {
        super(context);
    }
}
