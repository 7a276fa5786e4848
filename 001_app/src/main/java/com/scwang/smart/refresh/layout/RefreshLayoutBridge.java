/*
 * Each method reads or writes one SmartRefreshLayout field directly, which only works from inside
 * this package, and runs no layout code. The layout sees a written value only when its own code
 * next reads that field.
 */
package com.scwang.smart.refresh.layout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * A public door to SmartRefreshLayout's protected switches (mEnableRefresh, mEnableLoadMore,
 * mManualLoadMore, mLoadMoreListener), which the vote page sets directly under their shrunk names.
 */
public final class RefreshLayoutBridge {
    /**
     * Only static members; never instantiated.
     */
    private RefreshLayoutBridge() {
    }

    public static boolean isEnableRefresh(SmartRefreshLayout layout) {
        return layout.mEnableRefresh;
    }

    public static void setEnableRefresh(SmartRefreshLayout layout, boolean enabled) {
        layout.mEnableRefresh = enabled;
    }

    public static boolean isEnableLoadMore(SmartRefreshLayout layout) {
        return layout.mEnableLoadMore;
    }

    public static void setEnableLoadMore(SmartRefreshLayout layout, boolean enabled) {
        layout.mEnableLoadMore = enabled;
    }

    /**
     * Read-only here: the manual-load-more flag has no setter in this class.
     */
    public static boolean isManualLoadMore(SmartRefreshLayout layout) {
        return layout.mManualLoadMore;
    }

    public static OnLoadMoreListener getLoadMoreListener(SmartRefreshLayout layout) {
        return layout.mLoadMoreListener;
    }

    public static void setLoadMoreListener(SmartRefreshLayout layout, OnLoadMoreListener listener) {
        layout.mLoadMoreListener = listener;
    }
}
