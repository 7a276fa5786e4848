package com.google.android.material.tabs;

/**
 * Reads the size of a tab's content (icon and label), which TabLayout.TabView keeps package-private;
 * the tab indicator is fitted to it.
 */
public final class TabViewAccess {
    private TabViewAccess() {}

    public static int contentWidth(TabLayout.TabView tabView) {
        return tabView.getContentWidth();
    }

    public static int contentHeight(TabLayout.TabView tabView) {
        return tabView.getContentHeight();
    }
}
