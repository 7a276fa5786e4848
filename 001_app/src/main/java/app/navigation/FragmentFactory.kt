/*
 * Turns bottom-menu item ids into string tags and tags into new fragments, and picks the normal
 * and the alternate icon for each menu item. The output of tagForMenuId is meant for
 * createFragment, and most fragments receive SHOW_BACK in their arguments. Two remote values steer
 * the choices. The "Privario" tag picks between two photo screens using a flag that is read once
 * and stored in AppUtils. The creation icon follows a string from IssueBridge and also sets
 * AppHelper.pkEnabledChecked. Unknown tags and unknown ids fall back to settings.
 */
package app.navigation

import android.os.Bundle
import app.core.AppUtils
import app.core.AppHelper
import app.issue.IssueBridge
import creation.CreationFragment
import mobi.elmerio.selvolix.R
import app.ui2.BaseFragment
import app.mainpage.HomeFragment
import app.mainpage.SettingsFragment
import app.photo.preview.ProfileFragment
import app.photoeditor.background.PhotoToolsFragment
import app.taskcenter.TaskCenterFragment
import app.vote.VoteFragment
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioFragment
import mobi.elmerio.selvolix.sticker.list.StickerFragment

object FragmentFactory {

    /**
     * Every call builds a new fragment. Tags are case-sensitive, so "Home" matches, while "home"
     * reaches else and yields a settings fragment.
     */
    fun createFragment(fragmentTag: String, showBackButton: Boolean): BaseFragment {
        return when (fragmentTag) {
            "profile" -> ProfileFragment().apply {
                arguments = Bundle().apply { putBoolean("SHOW_BACK", showBackButton) }
            }

            "pk" -> VoteFragment().apply {
                arguments = Bundle().apply { putBoolean("SHOW_BACK", showBackButton) }
            }

            "Privario" -> {
                // The remote flag is read once and cached.
                val newVersionEnabled: Boolean
                // adsEnabled acts as the marker that the flag was already read: once it is true,
                // the stored remoteConfigLoaded is reused and IssueBridge is not asked again. On a
                // first call the flag is fetched with a default of false, stored, and only then
                // marked. ActionRunnable and WallpaperSetAction run the same guard, so whichever
                // runs first fixes the value.
                if (AppUtils.adsEnabled) {
                    newVersionEnabled = AppUtils.remoteConfigLoaded
                } else {
                    newVersionEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.remoteConfigLoaded = newVersionEnabled
                    AppUtils.adsEnabled = true
                }
                if (newVersionEnabled) {
                    PhotoToolsFragment().apply {
                        arguments = Bundle().apply { putBoolean("SHOW_BACK", showBackButton) }
                    }
                } else {
                    // Like the Sticker case, the older screen also gets show_title set to true.
                    PrivaRioFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("show_title", true)
                            putBoolean("SHOW_BACK", showBackButton)
                        }
                    }
                }
            }

            "Creation" -> CreationFragment().apply {
                arguments = Bundle().apply { putBoolean("SHOW_BACK", showBackButton) }
            }

            "Sticker" -> StickerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_title", true)
                    putBoolean("SHOW_BACK", showBackButton)
                }
            }

            "settings" -> SettingsFragment.newInstance(false)

            "ProfileSetting" -> SettingsFragment.newInstance(true)

            "Home" -> HomeFragment()

            "mission" -> TaskCenterFragment()

            else -> SettingsFragment.newInstance(false)
        }
    }

    /**
     * Only six menu ids have a tag here, so "mission" and "ProfileSetting" are never produced. Any
     * other id maps to "settings", which createFragment turns into
     * SettingsFragment.newInstance(false).
     */
    fun tagForMenuId(menuItemId: Int): String {
        return when (menuItemId) {
            R.id.profile -> "profile"
            R.id.pk -> "pk"
            R.id.privario -> "Privario"
            R.id.creation -> "Creation"
            R.id.sticker -> "Sticker"
            R.id.home -> "Home"
            else -> "settings"
        }
    }

    fun iconForMenuId(item: Int): Int {
        return if (item == R.id.home) R.drawable.ic_home_menu_selector
        else if (item == R.id.privario) R.drawable.ic_photo_menu_selector
        else if (item == R.id.sticker) R.drawable.ic_sticker_menu_selector
        else if (item == R.id.creation) {
            // Asking for the creation icon sets pkEnabledChecked as a side effect. The remote
            // string is then matched exactly, and both the default "photo icon" and any
            // unrecognized string give the photo selector.
            AppHelper.pkEnabledChecked = true
            when(IssueBridge.getStringFromIssue("issue-84rt01upi","discover_icon_test","photo icon")){
                "photo icon" -> R.drawable.ic_photo_menu_selector
                "discover icon" -> R.drawable.ic_discover_menu_selector
                "magnifying glass icon" -> R.drawable.ic_search_menu_selector
                else -> R.drawable.ic_photo_menu_selector
            }
        } else if (item == R.id.pk) R.drawable.ic_pk_menu_selector
        else if (item == R.id.profile) R.drawable.ic_profile_menu_selector
        else R.drawable.ic_settings_menu_selector
    }

    fun iconAltForMenuId(item: Int): Int {
        // Mirrors iconForMenuId branch by branch with the alt selectors, including the
        // pkEnabledChecked side effect, so the two must be changed together.
        return if (item == R.id.home) R.drawable.ic_home_menu_alt_selector
        else if (item == R.id.privario) R.drawable.ic_photo_menu_alt_selector
        else if (item == R.id.sticker) R.drawable.ic_sticker_menu_alt_selector
        else if (item == R.id.creation) {
            AppHelper.pkEnabledChecked = true
            when(IssueBridge.getStringFromIssue("issue-84rt01upi","discover_icon_test","photo icon")){
                "photo icon" -> R.drawable.ic_photo_menu_alt_selector
                "discover icon" -> R.drawable.ic_discover_menu_alt_selector
                "magnifying glass icon" -> R.drawable.ic_search_menu_alt_selector
                else -> R.drawable.ic_photo_menu_alt_selector }
        } else if (item == R.id.pk) R.drawable.ic_pk_menu_alt_selector
        else if (item == R.id.profile) R.drawable.ic_profile_menu_alt_selector
        else R.drawable.ic_settings_menu_alt_selector
    }
}
