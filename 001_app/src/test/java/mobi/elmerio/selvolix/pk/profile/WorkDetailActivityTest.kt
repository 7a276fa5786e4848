package mobi.elmerio.selvolix.pk.profile

import android.content.Intent
import testing.waitFor
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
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

/** A "work state changed" push: an approved work opens its detail from the server, a rejected one the reject page. */
@RunWith(RobolectricTestRunner::class)
class WorkDetailActivityTest {

    companion object {
        lateinit var server: AppServerStandIn
        lateinit var workId: String
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        @JvmStatic @BeforeClass fun pointAtServer() {
            server = AppServerStandIn().start().pointAppHere()
            val now = System.currentTimeMillis() / 1000
            val cid = server.addCompetition("Beach Day", now - 3600, now + 86400, type = "photo", description = "Your beach look")
            workId = server.addPgcWork(cid, PNG)
            server.addPgcWork(cid, PNG)
            server.battles.values.single().apply { votesA = 3; votesB = 2 }
        }
    }

    private fun openPush(jumpTo: String): Intent {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("IS_NOTIFICATION", true).putExtra("PUSH_TYPE", "PUSH_TYPE_WORK_STATE_CHANGED")
            .putExtra("jumpTo", jumpTo)).setup().get()
        waitFor("login") { PreferenceUtils.getString("avatar_user_sp", "user_access_token", "").isNotEmpty() }
        return generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className?.startsWith(WorkDetailActivity::class.java.`package`!!.name) == true }
    }

    @Test
    fun workPushShowsTheWorksBattleCounts() {
        val next = openPush(workId)
        assertEquals(WorkDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, next).setup().get()
        waitFor("the work detail") { detail.layoutLoading.visibility == View.GONE }
        assertEquals("Beach Day", detail.tvWorkTitle.text.toString())
        assertEquals("5", detail.tv_vote_count.text.toString())
        assertEquals("3", detail.tv_win_count.text.toString())
        assertEquals("2", detail.tv_failure_count.text.toString())
    }

    @Test
    fun rejectPushShowsTheNotApprovedPageWithItsWebLink() {
        val next = openPush("reject_" + server.works[workId]!!.url)
        assertEquals(WorkNotApproveActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(WorkNotApproveActivity::class.java, next).setup().get()
        val text = page.findViewById<TextView>(R.id.not_approve_des)
        assertEquals("Your work was not approved. See the challenge rules", text.text.toString())
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)
    }
}
