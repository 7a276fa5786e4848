package com.google.android.material.navigation

import androidx.appcompat.view.menu.MenuBuilder

/** The bar's menu, under its shrunk name. */
val NavigationBarMenuView.D: MenuBuilder get() = NavigationBarAccess.menu(this)
