/*
 * Exercises the paths from an edited photo into the challenge and onto the voting screen, against
 * one AppServerStandIn with an open photo competition that holds one PGC work. enterValidatedPhoto
 * and quickEntry both open WorkEditVotingActivity on a photo file and click labelTwo. The first
 * marks the photo as validated, while the second goes through quickCrop, which runs
 * CutPhotoActivity and returns its result to the page. voteFor logs another user in over raw HTTP
 * and posts votes, so battle outcomes come from the server. Coin payouts are checked by reading
 * PurchaseStore before and after opening the result page.
 */
package mobi.elmerio.selvolix.pk.voting

import android.app.Activity
import testing.openHomeLoggedIn
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.avatar4.ScreenUtils
import testing.waitFor
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.coin.price.PurchaseStore
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.ui.pk.leftVote
import app.ui.pk.rightVote
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import mobi.elmerio.selvolix.pk.challenge.CutPhotoActivity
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
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The quick challenge entrance after a photo edit (WorkEditVotingActivity) sends the photo to the server,
 * then the voting screen (WorkVotingActivity) shows the votes the server counts for the work's battle.
 * A photo not validated yet goes through the quick-entrance crop (CutPhotoActivity): a new user's first entry
 * plays a practice match whose win opens the result page, which pays; later entries are uploaded. A battle the
 * server's voters decide for the work opens the result page too, which pays once.
 */
@RunWith(RobolectricTestRunner::class)
class WorkVotingActivityTest {

    companion object {
        lateinit var server: AppServerStandIn
        lateinit var competitionId: String
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        @JvmStatic @BeforeClass fun pointAtServer() {
            server = AppServerStandIn().start().pointAppHere()
            val now = System.currentTimeMillis() / 1000
            competitionId = server.addCompetition("City Walk", now - 3600, now + 86400, type = "photo")
            // This work is the one a new entry meets in its battle.
            server.addPgcWork(competitionId, PNG)
        }
    }

    /** Each test starts as a new user: the preference stores cached by the last test are let go. */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    /** Enters an edited photo, already validated as the photo editor's save passes it on; returns the voting screen's intent. */
    private fun enterValidatedPhoto(user: AppServerStandIn.User, name: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // mkdirs, because workDir may not exist yet in a fresh test environment.
        val photo = File(ChallengePhotoUtils.workDir, name).apply { parentFile!!.mkdirs(); writeBytes(PNG) }
        // is_validate true means the page does not go through the crop screen.
        val edit = Robolectric.buildActivity(WorkEditVotingActivity::class.java, Intent(app, WorkEditVotingActivity::class.java)
            .putExtra("KEY_CONTENT_PATH", photo.path).putExtra("image_path", photo.path)
            .putExtra("handily_type", "photo").putExtra("is_validate", true)).setup().get()
        edit.getBinding().labelTwo.performClick()

        waitFor("the work on the server") { server.works.values.any { it.userId == user.id } }
        val work = server.works.values.single { it.userId == user.id }
        assertEquals(competitionId, work.competitionId)
        // peek leaves the intent queued, so the next line still reads it.
        waitFor("the voting screen") { shadowOf(edit).peekNextStartedActivity()?.component?.className == WorkVotingActivity::class.java.name }
        val next = shadowOf(edit).nextStartedActivity
        // The voting screen must be given the id of the work the server created.
        assertEquals(work.id, next.getStringExtra("work_id"))
        return next
    }

    @Test
    fun enteredPhotoJoinsOnTheServerAndTheVotingScreenShowsItsVotes() {
        val next = enterValidatedPhoto(login(), "edit_1.png")
        val work = server.works[next.getStringExtra("work_id")]!!

        // The work met the official one; the server counts 4 votes for it and 1 against.
        server.battles.values.single { it.b === work }.apply { votesB = 4; votesA = 1 }
        val voting = Robolectric.buildActivity(WorkVotingActivity::class.java, next).setup().get()
        waitFor("the vote counts") { voting.binding.leftVote.text.toString() == "4" }
        assertEquals("1", voting.binding.rightVote.text.toString())
    }

    /** Another user of the app votes on the server for [work] in its battle. */
    private fun voteFor(work: AppServerStandIn.Work) {
        // Identity comparison: the battle must hold this exact Work object on one side.
        val battle = server.battles.values.single { it.a === work || it.b === work }
        val http = OkHttpClient()
        // Login with an empty body answers with a new user's access_token.
        val login = http.newCall(Request.Builder().url(server.url("/app/user/login")).post(ByteArray(0).toRequestBody()).build()).execute()
        val token = JsonParser.parseString(login.body!!.string()).asJsonObject["access_token"].asString
        // The vote is 1 when the work is side B and 0 when it is side A.
        val vote = """{"battle_id":"${battle.id}","competition_id":"${battle.competitionId}","vote":${if (battle.b === work) 1 else 0}}"""
        http.newCall(Request.Builder().url(server.url("/app/v2/viewer/vote")).header("X-Selvolix-Token", token)
            .header("X-Selvolix-Request-Id", "r").header("X-Selvolix-Signature", "0".repeat(64))
            .post(vote.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun aBattleWonOnTheServerOpensTheResultWhichPaysOnce() {
        val next = enterValidatedPhoto(login(), "edit_5.png")
        val work = server.works[next.getStringExtra("work_id")]!!
        // One vote more than BATTLE_VOTES, all for the work, decides the battle in its favour.
        repeat(AppServerStandIn.BATTLE_VOTES + 1) { voteFor(work) }
        val voting = Robolectric.buildActivity(WorkVotingActivity::class.java, next).setup().get()
        var result: Intent? = null
        // Each poll runs the main looper for 500 ms, so delayed work can post the result page.
        waitFor("the result page") { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); result = shadowOf(voting).nextStartedActivity; result?.component != null }
        assertEquals(HandilyWorkVoteResultActivity::class.java.name, result!!.component!!.className)
        assertTrue(result!!.getBooleanExtra("is_win", false))
        val coins = PurchaseStore.getStarCount()
        // The result page is opened twice but the balance must rise by 300 only once.
        repeat(2) { Robolectric.buildActivity(HandilyWorkVoteResultActivity::class.java, result).setup() }
        assertEquals(coins + 300, PurchaseStore.getStarCount())
    }

    private fun login(): AppServerStandIn.User {
        val app = RuntimeEnvironment.getApplication()
        openHomeLoggedIn()
        return server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!
    }

    /** Crops the picture on the quick-entrance crop screen the page opened; returns its result. */
    private fun quickCrop(page: Activity): Intent {
        // The page must have started the quick-entrance crop screen.
        val cropIntent = shadowOf(page).nextStartedActivity
        assertEquals(CutPhotoActivity::class.java.name, cropIntent.component!!.className)
        val crop = Robolectric.buildActivity(CutPhotoActivity::class.java, cropIntent).setup().get()
        waitFor("the picture") { crop.doneText.isEnabled && crop.loadingBackground.visibility == View.GONE }
        crop.doneText.performClick()
        // The result intent is read only after the crop finishes, once it has been set.
        waitFor("the crop's result") { crop.isFinishing }
        // Delivering the crop's result is what moves the page on, to the voting screen or the
        // share card.
        shadowOf(page).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        return shadowOf(crop).resultIntent
    }

    private fun quickEntry(name: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(ChallengePhotoUtils.workDir, name).apply { parentFile!!.mkdirs(); writeBytes(PNG) }
        val edit = Robolectric.buildActivity(WorkEditVotingActivity::class.java, Intent(app, WorkEditVotingActivity::class.java)
            .putExtra("KEY_CONTENT_PATH", photo.path).putExtra("image_path", photo.path).putExtra("handily_type", "photo")).setup().get()
        edit.getBinding().labelTwo.performClick()
        // Without is_validate the page crops the photo first.
        quickCrop(edit)
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(WorkVotingActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun quickEntryPlaysAWonPracticeMatchFirstThenUploadsTheNextPhoto() {
        val user = login()
        val practice = quickEntry("edit_2.png")
        // The first entry of a new user is a practice match with the work id "match_cache" rather
        // than a server work.
        assertEquals("match_cache", practice.getStringExtra("work_id"))
        val voting = Robolectric.buildActivity(WorkVotingActivity::class.java, practice).setup().get()
        var result: Intent? = null
        waitFor("the result page") { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); result = shadowOf(voting).nextStartedActivity; result?.component != null }
        assertEquals(HandilyWorkVoteResultActivity::class.java.name, result!!.component!!.className)
        assertTrue(result!!.getBooleanExtra("is_win", false))
        val coins = PurchaseStore.getStarCount()
        // Opening the win's result page pays 300 coins.
        Robolectric.buildActivity(HandilyWorkVoteResultActivity::class.java, result).setup()
        assertEquals(coins + 300, PurchaseStore.getStarCount())

        val next = quickEntry("edit_3.png")
        // single() holds because the practice entry left no work on the server, so only the second
        // entry uploaded one.
        val work = server.works.values.single { it.userId == user.id }
        assertEquals(competitionId, work.competitionId)
        assertEquals(work.id, next.getStringExtra("work_id"))
    }

    @Test
    fun theSharePagesEntranceEntersTheSavedPhoto() {
        val user = login()
        // Marks the user as having committed no work yet, before the share page opens.
        PreferenceUtils.putBoolean("pk_state_sp", "has_committed_work", false)
        val app = RuntimeEnvironment.getApplication()
        val photo = File(ChallengePhotoUtils.workDir, "edit_4.png").apply { parentFile!!.mkdirs(); writeBytes(PNG) }
        val share = Robolectric.buildActivity(WorkEditShareActivity::class.java, Intent(app, WorkEditShareActivity::class.java)
            .putExtra("KEY_CONTENT_PATH", photo.path).putExtra("image_path", photo.path).putExtra("handily_type", "photo")).setup().get()
        // The left entrance on the share page starts the quick crop.
        share.leftLayout!!.performClick()
        val result = quickCrop(share)
        val work = server.works.values.single { it.userId == user.id }
        assertEquals(work.id, result.getStringExtra("work_id"))
        // The share page keeps the cropped image_path as its submitPath.
        assertEquals(result.getStringExtra("image_path"), share.workState.submitPath)
        assertTrue(share.workState.submitted)
        // The open card turns to its submitted look: the labels slide in to 67 dp and show, the right icon moves left.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(ScreenUtils.dpToPx(67), (share.leftContainer!!.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        // The right icon's right margin is the content width less 109 dp.
        assertEquals(share.contentWidth - ScreenUtils.dpToPx(109), (share.rightIcon!!.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
        assertEquals(View.VISIBLE, share.leftLabel!!.visibility)
    }
}
