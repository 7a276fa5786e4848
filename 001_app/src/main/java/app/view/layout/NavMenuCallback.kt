/*
 * Handles item selection from a MenuBuilder menu. It reads the navigation view's h listener and
 * unwraps the HomeNavController behind its CallbackAdapter. It then maps the item id to a tab tag,
 * switches to that tab and, when the switch succeeds, passes the old and new tags to MainActivity.
 */
package app.view.layout

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.photoedit.CallbackAdapter
import app.home.nav.HomeNavController
import com.google.android.material.navigation.d
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity

class NavMenuCallback(val navView: d) : MenuBuilder.Callback {

    override fun onMenuModeChange(menu: MenuBuilder) {}

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val selectListener = navView.h
        // With no listener the selection is left unhandled, and false is returned before any click
        // sound or tab switch.
        if (selectListener == null) {
            return false
        }
        val navController = (selectListener as CallbackAdapter).target as HomeNavController
        val itemId = item.getItemId()
        app.mainpage.AppSound.playClick()
        // The tag is read before switching so that the notification can carry both the previous
        // and the new tab.
        val oldTab = navController.currentTag
        val switched = when (itemId) {
            R.id.navigation_home -> "Home"
            R.id.navigation_creation -> "Creation"
            R.id.navigation_privario -> "Privario"
            R.id.navigation_pk -> "pk"
            R.id.navigation_sticker -> "Sticker"
            R.id.navigation_profile -> "profile"
            else -> "settings"
        }.let {
            navController.switchTab(it)
        }
        val currentTab = navController.currentTag
        if (switched) {
            MainActivity.onTabSwitched(oldTab, currentTab)
        }
        // The result inverts switchTab's result: false when the tab changed, true when it did not.
        return !switched
    }
}
