// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.view.View;
import android.view.ViewParent;

/** Forwards nested-scroll calls to a parent; this base does nothing (parents before API 21). */
public class ViewParentCompatBase {
    public void onStopNestedScroll(ViewParent viewParent, View target) {}
    public void onNestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {}
    public void onNestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {}
    public void onNestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {}
    public boolean onNestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) { return false; }
    public boolean onNestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) { return false; }
    public boolean onStartNestedScroll(ViewParent viewParent, View child, View target, int axes) { return false; }
}
