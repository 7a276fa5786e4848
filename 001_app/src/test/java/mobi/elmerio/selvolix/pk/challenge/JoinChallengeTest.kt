/*
 * Drives two complete joins of photo challenges under Robolectric, against an AppServerStandIn
 * that is started once for the whole class. Class setup registers three competitions that opened
 * an hour ago: two typed "photo" and one with no type. Their ids are kept in companion fields that
 * both tests read. Each test logs in with openHomeLoggedIn and looks the user up on the server by
 * the stored access token. It then builds each next activity from the intent the previous one
 * started, clicks through the screens, and polls with waitFor until the server's works map holds
 * the new work.
 */
package mobi.elmerio.selvolix.pk.challenge

import android.app.Activity
import testing.openHomeLoggedIn
import android.content.Intent
import android.view.View
import testing.waitFor
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ActiveChallengeFragment
import app.challenge.ChallengeConfirmFragment
import app.challenge.ChallengeJoinSuccessFragment
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File

/**
 * Joining a photo challenge with a validated photo: the pick screen, the crop screen (CutPhotoActivity)
 * and its confirm sheet send the work to v2/competition/join, where the server stores it. A first join
 * (no photo kept yet) goes from the home screen through the photo picker, the crop and the challenge editor.
 */
@RunWith(RobolectricTestRunner::class)
class JoinChallengeTest {

    companion object {
        lateinit var server: AppServerStandIn
        lateinit var competitionId: String
        lateinit var topicId: String
        lateinit var nightId: String
        /**
         * Bytes written into every photo file that these tests hand to the screens.
         */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        @JvmStatic @BeforeClass fun pointAtServer() {
            server = AppServerStandIn().start().pointAppHere()
            // Times are in epoch seconds. Every competition starts at now - 3600 and ends a day or
            // more later, so all of them are open while the tests run.
            val now = System.currentTimeMillis() / 1000
            competitionId = server.addCompetition("Beach Day", now - 3600, now + 86400, type = "photo")
            // This is the only competition registered without a type. The second test expects its
            // work to be sent under its id.
            topicId = server.addCompetition("Street Style", now - 3600, now + 86400)
            nightId = server.addCompetition("Night Out", now - 3600, now + 90000, type = "photo")
        }
    }

    /** Each test starts as a new user: the preference stores cached by the last test are let go. */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    @Test
    fun croppedPhotoJoinsTheChallengeOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        openHomeLoggedIn()
        // server.users is keyed by access token. The !! fails the test if login stored a token the
        // server does not know, or stored nothing, which leaves the empty default.
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!

        // A photo that passed validation before (the crop screen keeps them as valid_<time>.png).
        File(ChallengePhotoUtils.workDir, "valid_1.png").writeBytes(PNG)
        val now = System.currentTimeMillis() / 1000
        // The item carries the same end (now + 86400) and start (now - 3600) as the Beach Day
        // competition registered on the server, with STATE_OPEN.
        val item = ChallengeItemData(competitionId, null, now + 86400, now - 3600, AppServerStandIn.STATE_OPEN,
            "Beach Day", null, null, null, null, null, "photo", null, null)

        // The challenge reaches the pick screen only through the "active_challenge_item" extra.
        val pick = Robolectric.buildActivity(ValidateChallengeSelectImageActivity::class.java,
            Intent(app, ValidateChallengeSelectImageActivity::class.java).putExtra("active_challenge_item", item)).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.photo_edit_stock_image)
        // Without a measure and a layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Clicking the first row is expected to start the crop screen, which the next lines check.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val cropIntent = shadowOf(pick).nextStartedActivity
        assertEquals(CutPhotoActivity::class.java.name, cropIntent.component!!.className)

        val crop = Robolectric.buildActivity(CutPhotoActivity::class.java, cropIntent).setup().get()
        // The crop takes what the photo view draws inside the scope box.
        ShadowLooper.idleMainLooper()
        crop.doneText.performClick()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one confirm sheet was added.
        val confirm = crop.supportFragmentManager.fragments.filterIsInstance<ChallengeConfirmFragment>().single()
        confirm.tv_submit.performClick()

        // The upload finishes asynchronously, so the server's works map is polled rather than read
        // once.
        waitFor("the work on the server") { server.works.values.any { it.userId == user.id } }
        val work = server.works.values.single { it.userId == user.id }
        assertEquals(competitionId, work.competitionId)
        // The server stores the uploaded image under works/<work id>.jpg, and it must not be
        // empty.
        assertTrue(server.files["works/${work.id}.jpg"]!!.isNotEmpty())
        // submitResultLive is still null until the server's answer arrives.
        waitFor("the submit result") { crop.viewModel.submitResultLive.value != null }
        assertTrue(crop.viewModel.submitResultLive.value!!.isSuccessful)
    }

    /**
     * A new user joins two photo challenges (typed: sent by type, placed in the challenge whose page was opened) and the
     * topic challenge (no type: sent under its id) from the home screen.
     */
    @Test
    @Config(shadows = [ShadowGpuGles20::class])
    fun firstJoinsPickAPhotoAndEachChallengeGetsItsWork() {
        // The app value is used for filesDir when writing each round's photo.
        val app = RuntimeEnvironment.getApplication()
        val main = openHomeLoggedIn()
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!
        // Drains every intent that home queued on start, so the next intent read is the one the
        // challenge button starts.
        while (shadowOf(main).nextStartedActivity != null) { }
        main.findViewById<View>(R.id.imgv_challenge).performClick()
        val screen = Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ActiveChallengeFragment>().single()
        // Waits until the list has loaded all three registered competitions.
        waitFor("the challenges") { list.adapter.items.size == 3 }

        // n gives each round its own file name (mine0.png, mine1.png, mine2.png).
        for ((n, id) in listOf(nightId, competitionId, topicId).withIndex()) {
            // The count taken before the join lets the wait below require exactly one new work in
            // this competition.
            val before = server.works.values.count { it.userId == user.id && it.competitionId == id }
            // Picks the list item for this round's id and calls the click handler directly.
            list.onItemClick(list.adapter.items.map { it as ChallengeItemData }.single { it.competitionId == id })
            val topicIntent = shadowOf(screen).nextStartedActivity
            val topic = Robolectric.buildActivity(ChallengeTopicActivity::class.java, topicIntent).setup().get()
            topic.tv_join_btn.performClick()
            val pickIntent = shadowOf(topic).nextStartedActivity
            assertEquals(SelectBackgroundActivity::class.java.name, pickIntent.component!!.className)
            val pick = Robolectric.buildActivity(SelectBackgroundActivity::class.java, pickIntent).setup().get()
            // The user's own photo, as the camera hands it back.
            val photo = File(app.filesDir, "mine$n.png").apply { writeBytes(PNG) }
            // openCamera starts an activity. Its result is handed back at once as RESULT_OK, with
            // image_url pointing at the file written above.
            pick.openCamera()
            shadowOf(pick).receiveResult(shadowOf(pick).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("image_url", photo.path))
            val cropIntent = shadowOf(pick).nextStartedActivity
            val crop = Robolectric.buildActivity(CutPictureActivity::class.java, cropIntent).setup().get()
            // The crop screen loads its picture asynchronously. Done is clicked only once it is
            // enabled and the loading cover is gone.
            waitFor("the picture") { crop.doneText.isEnabled && crop.loadingBackground.visibility == View.GONE }
            crop.doneText.performClick()
            // Passing the crop's result back to the pick screen is what makes it start the editor.
            shadowOf(pick).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
            val editIntent = shadowOf(pick).nextStartedActivity
            assertTrue(editIntent.getBooleanExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", false))
            // visible() attaches the editor's views, and the wait below needs the zoom view to get
            // its source.
            val editor = Robolectric.buildActivity(PhotoEditActivity::class.java, editIntent).setup().visible().get()
            waitFor("the photo in the editor") { editor.photoEditCore.zoomImageView.source != null }
            editor.getBinding().getTitleBar().doneButton.performClick()
            waitFor("the confirm sheet") { editor.supportFragmentManager.fragments.any { it is ChallengeConfirmFragment } }
            editor.supportFragmentManager.fragments.filterIsInstance<ChallengeConfirmFragment>().single().tv_submit.performClick()
            // Exactly one more work for this competition and user, counted against before.
            waitFor("the work on the server") { server.works.values.count { it.userId == user.id && it.competitionId == id } == before + 1 }
            waitFor("the editor's result") { editor.isFinishing }
            // Results are chained back up: editor to pick, then pick's code and intent to the
            // topic page, which should then show the join-success fragment.
            shadowOf(pick).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
            shadowOf(topic).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
            ShadowLooper.idleMainLooper()
            assertTrue(topic.supportFragmentManager.fragments.any { it is ChallengeJoinSuccessFragment })
        }
    }
}
