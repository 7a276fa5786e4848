package com.google.android.material.internal;

import androidx.appcompat.view.menu.MenuBuilder;

/** NavigationMenuPresenter's package-private menu, reached from its package. */
public final class NavigationMenuAccess {
    private NavigationMenuAccess() {
    }

    public static MenuBuilder menu(NavigationMenuPresenter presenter) {
        return presenter.menu;
    }
}
