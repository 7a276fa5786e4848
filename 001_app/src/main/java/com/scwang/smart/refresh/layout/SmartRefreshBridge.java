/*
 * Static accessors let code outside this package read a live SmartRefreshLayout's spinner offset,
 * footer height, content, kernel, state and loaded-content options. They can also replace its
 * rebound animator and footer lock. Every read returns the field's value at the moment of the
 * call, and writes land on the same layout instance. notifyStateChanged is the only member that
 * runs layout code rather than touching a field.
 */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Public access to SmartRefreshLayout's protected members (same package), for the copies of its
 * finishLoadMore steps in app.view.layout.SwitchRunnable (kind 4) and anim.ui.AnimatorEndListener
 * (kind 11).
 */
public final class SmartRefreshBridge {
    private SmartRefreshBridge() {
    }

    public static int getSpinner(SmartRefreshLayout layout) {
        return layout.mSpinner;
    }

    public static boolean getEnableScrollContentWhenLoaded(SmartRefreshLayout layout) {
        return layout.mEnableScrollContentWhenLoaded;
    }

    public static boolean getEnableFooterFollowWhenNoMoreData(SmartRefreshLayout layout) {
        return layout.mEnableFooterFollowWhenNoMoreData;
    }

    public static int getFooterHeight(SmartRefreshLayout layout) {
        return layout.mFooterHeight;
    }

    public static RefreshContent getRefreshContent(SmartRefreshLayout layout) {
        return layout.mRefreshContent;
    }

    public static RefreshKernel getKernel(SmartRefreshLayout layout) {
        return layout.mKernel;
    }

    public static RefreshState getState(SmartRefreshLayout layout) {
        return layout.mState;
    }

    public static ValueAnimator getReboundAnimator(SmartRefreshLayout layout) {
        return layout.reboundAnimator;
    }

    /**
     * Assigning here does not stop or cancel the animator held before; a caller that needs the old
     * one stopped must do so first.
     */
    public static void setReboundAnimator(SmartRefreshLayout layout, ValueAnimator animator) {
        layout.reboundAnimator = animator;
    }

    public static boolean getFooterLocked(SmartRefreshLayout layout) {
        return layout.mFooterLocked;
    }

    public static void setFooterLocked(SmartRefreshLayout layout, boolean locked) {
        layout.mFooterLocked = locked;
    }

    /**
     * Runs the layout's own state-change handling, unlike the plain field reads and writes above.
     */
    public static void notifyStateChanged(SmartRefreshLayout layout, RefreshState state) {
        layout.notifyStateChanged(state);
    }
}
