// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): an internal view
// holder. The app never creates one; the static methods are the SDK's shrunk lambda bodies named by the
// app's merged dispatch branches, kept as no-ops.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class q5_2 {
    public static void G(q5_2 owner, View view, FrameLayout.LayoutParams params) {
    }
}
