// Stand-in for an internal class of the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not
// served), under its shrunk name: the banner placement helper. The app never shows an ironSource banner;
// b() is the SDK's lambda body that the app's merged DecorationTask names, kept as a no-op.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.ironsource.v7_2;

public class l_2 {
    public static void b(IronSourceBannerLayout layout, View view, ISBannerSize size, Context context,
            FrameLayout.LayoutParams params, v7_2 listener) {
    }
}
