package com.google.android.material.navigation;

import androidx.appcompat.view.menu.MenuBuilder;

/** NavigationBarMenuView's protected menu, reached from its package. */
public final class NavigationBarAccess {
    private NavigationBarAccess() {
    }

    public static MenuBuilder menu(NavigationBarMenuView view) {
        return view.getMenu();
    }
}
