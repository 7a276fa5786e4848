package com.google.android.material.appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Reaches the package parts of Material's HeaderBehavior (AppBarLayout.BaseBehavior) for the fling
 * task the app merged into app.jobs.DispatchTask: the fling scroller, the header offset setter and
 * the end of a fling (which snaps the app bar and updates its lifted state).
 */
public final class HeaderBehaviorAccess {
    private HeaderBehaviorAccess() {}

    public static OverScroller getScroller(Object behavior) {
        return ((HeaderBehavior<?>) behavior).scroller;
    }

    @SuppressWarnings("unchecked")
    public static int setHeaderTopBottomOffset(Object behavior, CoordinatorLayout parent, View header, int offset) {
        return ((HeaderBehavior<View>) behavior).setHeaderTopBottomOffset(parent, header, offset);
    }

    @SuppressWarnings("unchecked")
    public static void onFlingFinished(Object behavior, CoordinatorLayout parent, View layout) {
        ((HeaderBehavior<View>) behavior).onFlingFinished(parent, layout);
    }
}
