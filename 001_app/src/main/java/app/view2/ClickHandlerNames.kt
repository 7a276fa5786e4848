package app.view2

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter
import com.google.android.material.bottomsheet.BottomSheetAccess
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.NavigationMenuAccess
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.navigation.NavigationBarMenuView

// Material internals under the shrunk names ClickHandler's library branches use (kinds 0-4, 6 and
// the bottom sheet one). Package-private members are read through bridges in Material's packages;
// private ones use the nearest public call.

/** The navigation menu's adapter, as the click handler drives it. */
internal class MenuAdapterHandle(private val presenter: NavigationMenuPresenter) {
    /** Suspends the menu's updates while set. */
    var k: Boolean = false
        set(value) {
            field = value
            presenter.setUpdateSuspended(value)
        }

    /** Marks the item checked. */
    fun b(item: MenuItemImpl?) {
        if (item != null) presenter.setCheckedItem(item)
    }
}

internal val NavigationMenuPresenter.g: MenuAdapterHandle? get() = MenuAdapterHandle(this)

internal val NavigationMenuPresenter.d: MenuBuilder get() = NavigationMenuAccess.menu(this)

internal fun NavigationMenuPresenter.c(cleared: Boolean) = updateMenuView(cleared)

/** MenuBuilder.performItemAction. */
internal fun MenuBuilder.q(item: MenuItem?, presenter: MenuPresenter?, flags: Int): Boolean =
    performItemAction(item, presenter, flags)

/** The bar's presenter is private; none is preferred for the action. */
internal val NavigationBarMenuView.C: MenuPresenter? get() = null

internal val BottomSheetDialog.i: Boolean get() = BottomSheetAccess.cancelable(this)

/** Whether the theme setting has been read: the dialog reads and caches it itself, so always true. */
internal var BottomSheetDialog.k: Boolean
    get() = true
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** Whether a touch outside closes the dialog. */
internal var BottomSheetDialog.j: Boolean
    get() = BottomSheetAccess.closesOnTouchOutside(this)
    set(value) = setCanceledOnTouchOutside(value)
