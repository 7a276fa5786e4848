package app.photo.preview

import android.content.Intent
import testing.waitFor
import app.avatar.render.AvatarUtils
import app.avatar5.RenameAvatarDialog
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File

/** The profile tab: a new user's portrait and generated name go to the server; a rename from the name label too. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    companion object {
        lateinit var server: AppServerStandIn
        /**
         * The started server is kept so the test can read its users and uploaded files.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun portraitAndNamesAreSentToTheServer() {
        // The avatar name a1 and createdAt 1 also make up the portrait path below, so both must
        // match the call that writes the file.
        val avatar = AvatarInfo().apply { avatarName = "a1"; createdAt = 1L }
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // The avatar's portrait picture, as the editor saves it.
        File(AvatarUtils.getPatoImagePath("a1", 1L, false)).writeBytes(java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
        // The token is empty until login completes, so the empty default means the user is not yet
        // logged in.
        waitFor("login") { PreferenceUtils.getString("avatar_user_sp", "user_access_token", "").isNotEmpty() }
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!

        main.navigateToTab("profile")
        ShadowLooper.idleMainLooper()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // No stored name: a generated one is sent and shown; no stored portrait: the avatar's is uploaded.
        waitFor("the generated name") { user.name.startsWith("Id") && profile.binding.tvAvatarName.text == user.name }
        // The upload lands under portrait/<user id>.png, and the stored portrait must then equal
        // the URL the server holds for that user.
        waitFor("the portrait upload") { server.files["portrait/${user.id}.png"] != null }
        waitFor("the stored portrait") { PreferenceUtils.getString("avatar_user_sp", "user_portrait", "") == user.portraitUrl }

        profile.binding.tvAvatarName.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = profile.childFragmentManager.fragments.filterIsInstance<RenameAvatarDialog>().single()
        dialog.binding.inputField.setText("Mia")
        dialog.binding.subtitleText.performClick()
        waitFor("the new name on the server") { user.name == "Mia" }
        waitFor("the stored name") { PreferenceUtils.getString("avatar_user_sp", "user_name", "") == "Mia" }
        // The dialog closing and the label update are polled together, as either can lag behind
        // the stored name.
        waitFor("the dialog to close and the name shown") { !dialog.isAdded && profile.binding.tvAvatarName.text == "Mia" }
        assertEquals("Mia", user.name)
        // The uploaded portrait file is still non-empty after the rename.
        assertTrue(server.files["portrait/${user.id}.png"]!!.isNotEmpty())
    }
}
