/*
 * Drives a festival push through MainActivity to FestivalActivity and then to
 * SelectBackgroundActivity, checking the target and extras of each started intent. Robolectric
 * records started activities instead of launching them, so each step builds the next activity from
 * the intent it captured. The test ends by returning RESULT_OK to the festival page and checking
 * that only then does it finish.
 */
package mobi.elmerio.selvolix.festival

import android.app.Activity
import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity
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
import standin.server.AppServerStandIn

/** A festival push opens the festival page from MainActivity; its play button opens the background picker as the edit entry. */
@RunWith(RobolectricTestRunner::class)
class FestivalActivityTest {

    companion object {
        /**
         * Runs once before any test, so every activity built below talks to the server that
         * AppServerStandIn starts.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun festivalPushOpensThePageWhosePlayButtonOpensTheBackgroundPicker() {
        // Saves and loads a default avatar before MainActivity is built, so each activity in the
        // chain starts with one.
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        // The three extras make the launch a content push aimed at "Festival", and MainActivity
        // routes on them during setup().
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("IS_NOTIFICATION", true).putExtra("PUSH_TYPE", "PUSH_TYPE_CONTENT")
            .putExtra("jumpTo", "Festival")).setup().get()
        // nextStartedActivity takes the oldest launch that has not been read yet, so this is the
        // first activity MainActivity started.
        val toFestival = shadowOf(main).nextStartedActivity
        assertEquals(FestivalActivity::class.java.name, toFestival.component!!.className)
        assertEquals("push", toFestival.getStringExtra("FestivalFrom"))

        // Building from the captured intent carries FestivalFrom="push" into the page, and the
        // picker intent must pass it on.
        val festival = Robolectric.buildActivity(FestivalActivity::class.java, toFestival).setup().get()
        val play = ArrayList<View>()
        // Finds the play button by its label; single() fails if no view or more than one view has
        // that text.
        festival.window.decorView.findViewsWithText(play, festival.getString(R.string.festival_play), View.FIND_VIEWS_WITH_TEXT)
        play.single().performClick()
        val toPicker = shadowOf(festival).nextStartedActivity
        assertEquals(SelectBackgroundActivity::class.java.name, toPicker.component!!.className)
        assertTrue(toPicker.getBooleanExtra("IS_START_EDIT_PAGE", false))
        assertTrue(toPicker.getBooleanExtra("isFestival", false))
        assertEquals("push", toPicker.getStringExtra("FestivalFrom"))
        assertFalse(festival.isFinishing)
        // receiveResult answers the picker intent with RESULT_OK; the page must stay open before
        // this and be finishing after it.
        shadowOf(festival).receiveResult(toPicker, Activity.RESULT_OK, null)
        assertTrue(festival.isFinishing)
    }
}
