package K0

import com.google.android.material.internal.NavigationMenuPresenter

/** Material's NavigationMenuPresenter under its shrunk name. */
typealias r_2 = NavigationMenuPresenter
