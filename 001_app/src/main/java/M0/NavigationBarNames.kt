package M0

/** Material's NavigationBarItemView under its shrunk name. */
typealias e = com.google.android.material.navigation.NavigationBarItemView

/** Material's NavigationBarMenuView under its shrunk name. */
typealias g_2 = com.google.android.material.navigation.NavigationBarMenuView
