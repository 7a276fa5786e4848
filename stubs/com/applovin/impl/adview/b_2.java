// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal ad view that the
// app's merged MultiCallback passes to ur.b.
package com.applovin.impl.adview;

public class b_2 {
    // The ad view's touch handler (ChallengeTouchListener's outside branch): a touched view takes
    // focus when it lacks it, and the touch goes on to the view.
    public static boolean c(android.view.View view, android.view.MotionEvent motionEvent) {
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }
}
