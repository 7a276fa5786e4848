// Stand-in for an internal class of the AppLovin MAX SDK's bundled video player UI (com.applovin:applovin-sdk,
// not served), under its shrunk name: a player control view. The app never creates one; a() is its
// animator-update lambda body, named by the app's merged AnimatorUpdateDispatcher, kept as a no-op.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public class b_2 {
    public static void a(b_2 view, ValueAnimator animation) {
    }
}
