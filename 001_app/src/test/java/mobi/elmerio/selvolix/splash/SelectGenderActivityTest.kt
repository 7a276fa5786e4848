/*
 * Walks through the first steps of avatar creation under Robolectric. SelectGenderActivity, opened
 * for a first avatar, shows a privacy dialog whose agree button is clicked before the gender
 * choice. Picking the girl starts SelectOptionActivity with is_boy_gender false. The tests then
 * read the intents that SelectOptionActivity starts. The manual button leads to
 * CreateAvatarActivity with Origin Manual, and the face scan button leads to
 * FacialRecognizeActivity. A result of 100 from the scan leads to the editor with Origin AI_Photo
 * and is_from_camera true. ConsentState is set by hand before the screen is built.
 */
package mobi.elmerio.selvolix.splash

import android.app.AlertDialog
import android.content.Intent
import dialog.DialogState
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import privacy.ConsentState
import standin.server.AppServerStandIn

/** Avatar creation's first steps: privacy dialog, gender, then the manual editor or the face scan. */
@RunWith(RobolectricTestRunner::class)
class SelectGenderActivityTest {

    companion object {
        /**
         * One server is started for the whole class, before any of its activities is built.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun agreeingPickingAGirlAndAMethodOpensTheEditorOrTheFaceScan() {
        // The consent flow answered: consent given, a level that still asks for the privacy dialog.
        ConsentState.granted = true
        ConsentState.level = 0
        val app = RuntimeEnvironment.getApplication()
        // The extra marks this as the first avatar; the dialog checked next is shown during this
        // setup.
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java,
            Intent(app, SelectGenderActivity::class.java).putExtra("is_create_first_avatar", true)).setup().get()
        // getLatestDialog returns the last dialog shown, so the privacy dialog must be the last
        // one opened by setup.
        val privacy = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(privacy.isShowing)
        privacy.findViewById<android.view.View>(R.id.btn_agree).performClick()
        assertFalse(privacy.isShowing)
        // DialogState.dismissed is checked as well as isShowing, so the agree path must have run,
        // not just the dialog hiding.
        assertTrue(DialogState.dismissed)

        gender.findViewById<android.view.View>(R.id.image_girl).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so each later read returns
        // a newer start or null.
        val toOption = shadowOf(gender).nextStartedActivity
        assertEquals(SelectOptionActivity::class.java.name, toOption.component!!.className)
        // The default true means a missing extra fails the check, so an explicit false must be
        // present.
        assertFalse(toOption.getBooleanExtra("is_boy_gender", true))

        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, toOption).setup().get()
        // findViewsWithText can collect views whose text only contains the string, so single()
        // keeps the view whose text is exactly equal and fails on none or several.
        fun button(text: Int) = ArrayList<android.view.View>().also {
            option.window.decorView.findViewsWithText(it, option.getString(text), 1)
        }.single { (it as android.widget.TextView).text == option.getString(text) }
        button(R.string.select_option_manual).performClick()
        val toEditor = shadowOf(option).nextStartedActivity
        assertEquals(CreateAvatarActivity::class.java.name, toEditor.component!!.className)
        assertFalse(toEditor.getBooleanExtra("is_boy_gender", true))
        assertEquals("Manual", toEditor.getStringExtra("Origin"))

        // The same option screen is reused; the manual intent was already taken off the queue, so
        // the next one read is the face scan's.
        button(R.string.select_option_face_scan).performClick()
        val toScan = shadowOf(option).nextStartedActivity
        assertEquals(FacialRecognizeActivity::class.java.name, toScan.component!!.className)
        assertTrue(toScan.getBooleanExtra("is_from_camera", false))
        assertFalse(toScan.getBooleanExtra("is_boy_gender", true))
    }

    @Test
    fun aPhotoFromTheFaceScanOpensTheEditorFromTheCameraWhateverTheCallerPassed() {
        val app = RuntimeEnvironment.getApplication()
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java,
            Intent(app, SelectOptionActivity::class.java).putExtra("is_from_camera", false)).setup().get()
        // The click handler is called directly with a throwaway view, although the caller's intent
        // passed is_from_camera false.
        option.onFacialClick(android.view.View(option))
        // Returns result code 100 with no data for the scan intent just started; the editor intent
        // read next is started while handling that result.
        shadowOf(option).receiveResult(shadowOf(option).nextStartedActivity, 100, null)
        val toEditor = shadowOf(option).nextStartedActivity
        assertEquals("AI_Photo", toEditor.getStringExtra("Origin"))
        assertTrue(toEditor.getBooleanExtra("is_from_camera", false))
    }
}
