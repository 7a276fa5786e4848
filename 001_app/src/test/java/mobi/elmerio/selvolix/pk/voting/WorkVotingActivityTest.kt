package mobi.elmerio.selvolix.pk.voting

import android.content.Intent
import testing.waitFor
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.ui.pk.leftVote
import app.ui.pk.rightVote
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import java.io.File

/**
 * The quick challenge entrance after a photo edit (WorkEditVotingActivity) sends the photo to the server,
 * then the voting screen (WorkVotingActivity) shows the votes the server counts for the work's battle.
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
            server.addPgcWork(competitionId, PNG)
        }
    }

    @Test
    fun enteredPhotoJoinsOnTheServerAndTheVotingScreenShowsItsVotes() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup()
        waitFor("login") { PreferenceUtils.getString("avatar_user_sp", "user_access_token", "").isNotEmpty() }
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!

        // The edited photo, already validated, as the photo editor's save passes it on.
        val photo = File(ChallengePhotoUtils.workDir, "edit_1.png").apply { parentFile!!.mkdirs(); writeBytes(PNG) }
        val edit = Robolectric.buildActivity(WorkEditVotingActivity::class.java, Intent(app, WorkEditVotingActivity::class.java)
            .putExtra("KEY_CONTENT_PATH", photo.path).putExtra("image_path", photo.path)
            .putExtra("handily_type", "photo").putExtra("is_validate", true)).setup().get()
        edit.getBinding().labelTwo.performClick()

        waitFor("the work on the server") { server.works.values.any { it.userId == user.id } }
        val work = server.works.values.single { it.userId == user.id }
        assertEquals(competitionId, work.competitionId)
        waitFor("the voting screen") { shadowOf(edit).peekNextStartedActivity()?.component?.className == WorkVotingActivity::class.java.name }
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(work.id, next.getStringExtra("work_id"))

        // The work met the official one; the server counts 4 votes for it and 1 against.
        server.battles.values.single { it.b === work }.apply { votesB = 4; votesA = 1 }
        val voting = Robolectric.buildActivity(WorkVotingActivity::class.java, next).setup().get()
        waitFor("the vote counts") { voting.binding.leftVote.text.toString() == "4" }
        assertEquals("1", voting.binding.rightVote.text.toString())
    }
}
