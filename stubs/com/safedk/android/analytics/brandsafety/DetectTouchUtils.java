// Stand-in for SafeDK's DetectTouchUtils (the SafeDK ad-monitoring SDK, not served): it watches touches on
// ad views to tell clicks. No ad view is watched here, so a touch is not recorded.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public class DetectTouchUtils {
    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
