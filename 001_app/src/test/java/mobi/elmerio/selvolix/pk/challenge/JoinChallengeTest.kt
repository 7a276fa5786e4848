package mobi.elmerio.selvolix.pk.challenge

import android.content.Intent
import testing.waitFor
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ChallengeConfirmFragment
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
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
import java.io.File

/**
 * Joining a photo challenge with a validated photo: the pick screen, the crop screen (CutPhotoActivity)
 * and its confirm sheet send the work to v2/competition/join, where the server stores it.
 */
@RunWith(RobolectricTestRunner::class)
class JoinChallengeTest {

    companion object {
        lateinit var server: AppServerStandIn
        lateinit var competitionId: String
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        @JvmStatic @BeforeClass fun pointAtServer() {
            server = AppServerStandIn().start().pointAppHere()
            val now = System.currentTimeMillis() / 1000
            competitionId = server.addCompetition("Beach Day", now - 3600, now + 86400, type = "photo")
        }
    }

    @Test
    fun croppedPhotoJoinsTheChallengeOnTheServer() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup()
        waitFor("login") { PreferenceUtils.getString("avatar_user_sp", "user_access_token", "").isNotEmpty() }
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!

        // A photo that passed validation before (the crop screen keeps them as valid_<time>.png).
        File(ChallengePhotoUtils.workDir, "valid_1.png").writeBytes(PNG)
        val now = System.currentTimeMillis() / 1000
        val item = ChallengeItemData(competitionId, null, now + 86400, now - 3600, AppServerStandIn.STATE_OPEN,
            "Beach Day", null, null, null, null, null, "photo", null, null)

        val pick = Robolectric.buildActivity(ValidateChallengeSelectImageActivity::class.java,
            Intent(app, ValidateChallengeSelectImageActivity::class.java).putExtra("active_challenge_item", item)).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.photo_edit_stock_image)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val cropIntent = shadowOf(pick).nextStartedActivity
        assertEquals(CutPhotoActivity::class.java.name, cropIntent.component!!.className)

        val crop = Robolectric.buildActivity(CutPhotoActivity::class.java, cropIntent).setup().get()
        // The crop takes what the photo view draws inside the scope box.
        ShadowLooper.idleMainLooper()
        crop.doneText.performClick()
        ShadowLooper.idleMainLooper()
        val confirm = crop.supportFragmentManager.fragments.filterIsInstance<ChallengeConfirmFragment>().single()
        confirm.tv_submit.performClick()

        waitFor("the work on the server") { server.works.values.any { it.userId == user.id } }
        val work = server.works.values.single { it.userId == user.id }
        assertEquals(competitionId, work.competitionId)
        assertTrue(server.files["works/${work.id}.jpg"]!!.isNotEmpty())
        waitFor("the submit result") { crop.viewModel.submitResultLive.value != null }
        assertTrue(crop.viewModel.submitResultLive.value!!.isSuccessful)
    }
}
