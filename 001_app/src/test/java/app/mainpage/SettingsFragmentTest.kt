/*
 * Opens the settings page inside MainActivity and checks its rows in turn against one activity
 * shadow. Each click's intent is taken with nextStartedActivity, which removes it, so the order of
 * clicks must match the order of reads. The push row comes last: its container is clicked, then
 * both the switch and the stored Push preference are read.
 */
package app.mainpage

import android.content.Intent
import android.net.Uri
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/** The settings page's rows: feedback mail, privacy policy, rating, push switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun rowsOpenMailPolicyAndStoreAndTogglePush() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
        // Idling after navigateTo lets the transaction commit, so getCurrentFragment returns the
        // settings page before the cast.
        main.uiDelegate.navigateTo("settings")
        ShadowLooper.idleMainLooper()
        val page = main.uiDelegate.getCurrentFragment() as SettingsFragment
        val shadow = shadowOf(main)

        page.requireView().findViewById<View>(R.id.feedback).performClick()
        val mail = shadow.nextStartedActivity
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals("mailto", mail.data!!.scheme)
        // Only the part up to subject= is compared, so any subject text after it does not affect
        // the result.
        assertEquals("mailto:support@selvolix.example?subject=", mail.data.toString().substringBefore("subject=") + "subject=")

        page.requireView().findViewById<View>(R.id.privacy_policy).performClick()
        assertEquals(Uri.parse("https://selvolix.example/privacy"), shadow.nextStartedActivity.data)

        page.requireView().findViewById<View>(R.id.rate).performClick()
        // The store link is built from the running package name, not a fixed id.
        assertEquals("market://details?id=" + app.packageName, shadow.nextStartedActivity.data.toString())

        val push = page.requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.push_enable_switch)
        assertEquals(View.VISIBLE, push.visibility)
        assertTrue(push.isChecked)
        page.requireView().findViewById<View>(R.id.push_enable_container).performClick()
        assertTrue(!push.isChecked)
        // The stored setting defaults to true when unset, so reading false shows that the click
        // wrote it.
        assertTrue(!PreferenceUtils.getBoolean("Push", "SETTING_PUSH_ENABLE", true))
    }
}
