package app.mainpage

import android.content.Intent
import testing.openHomeLoggedIn
import testing.waitFor
import android.view.View
import android.widget.TextView
import app.avatar5.RenameAvatarDialog
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.photo.preview.ProfileFragment
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/**
 * The profile's settings icon opens the settings page; its user-name row's rename dialog sends the new name
 * to the server, closes, and the settings page and the profile show the new name.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRenameTest {

    companion object {
        lateinit var server: AppServerStandIn
        /**
         * The started server is kept so tests can read its users and their current names.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun renameFromTheProfileSettingsReachesTheServerAndShows() {
        val app = RuntimeEnvironment.getApplication()
        val main = openHomeLoggedIn()
        // The user record is keyed by the access token saved at login; !! fails the test at once
        // if the stored token matches no user.
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!

        main.findViewById<View>(R.id.profile).performClick()
        ShadowLooper.idleMainLooper()
        val profile = main.supportFragmentManager.findFragmentByTag("profile") as ProfileFragment
        profile.binding.ivSettings.performClick()
        ShadowLooper.idleMainLooper()
        // The settings page is looked up by the root_fragment container id rather than by a tag.
        val settings = main.supportFragmentManager.findFragmentById(R.id.root_fragment) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.unlock_tips).performClick()
        ShadowLooper.idleMainLooper()
        // The dialog is a child of the settings fragment; single() fails if no rename dialog is
        // open or more than one is.
        val dialog = settings.childFragmentManager.fragments.filterIsInstance<RenameAvatarDialog>().single()
        // It reads as a rename: its title, and the settings style's word on the save button.
        assertEquals(app.getString(R.string.rename_title), dialog.requireView().findViewById<TextView>(R.id.stretch_text_view).text.toString())
        assertEquals(app.getString(R.string.avatar_apply_button), dialog.binding.subtitleText.text.toString())
        // Its window has its width (most of the screen's).
        assertTrue(dialog.requireView().width > app.resources.displayMetrics.widthPixels / 2)
        // No name, no save.
        dialog.binding.inputField.setText(" ")
        // An input of a single space leaves the save button disabled.
        assertFalse(dialog.binding.subtitleText.isEnabled)
        dialog.binding.inputField.setText("Nia")
        dialog.binding.subtitleText.performClick()
        // Each waitFor polls until its condition holds, because the server call and the stored
        // name update complete after the click.
        waitFor("the new name on the server") { user.name == "Nia" }
        waitFor("the stored name") { PreferenceUtils.getString("avatar_user_sp", "user_name", "") == "Nia" }
        waitFor("the dialog to close") { !dialog.isAdded }
        // Once the dialog has closed, the settings row already shows the new name; Back then
        // returns to the profile, whose label must match too.
        assertEquals("Nia", settings.userName.text.toString())
        settings.requireView().findViewById<View>(R.id.back).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Nia", profile.binding.tvAvatarName.text.toString())
    }

    @Test
    fun aStoredNameWithSpacesSavedUntypedIsTrimmedAndTheDialogCloses() {
        val main = openHomeLoggedIn()
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!
        // The padded name is stored before the profile opens, and the dialog is then saved as
        // shown without typing.
        PreferenceUtils.putString("avatar_user_sp", "user_name", " Tomo ")
        main.findViewById<View>(R.id.profile).performClick()
        ShadowLooper.idleMainLooper()
        (main.supportFragmentManager.findFragmentByTag("profile") as ProfileFragment).binding.ivSettings.performClick()
        ShadowLooper.idleMainLooper()
        val settings = main.supportFragmentManager.findFragmentById(R.id.root_fragment) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.unlock_tips).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = settings.childFragmentManager.fragments.filterIsInstance<RenameAvatarDialog>().single()
        // Save as shown, nothing typed: the trimmed name is sent, and its result closes the dialog.
        dialog.binding.subtitleText.performClick()
        // Leading and trailing spaces are dropped, so " Tomo " reaches the server as Tomo.
        waitFor("the trimmed name on the server") { user.name == "Tomo" }
        waitFor("the dialog to close") { !dialog.isAdded }
    }
}
