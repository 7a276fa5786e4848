/*
 * Covers what MainActivity does with a notification intent of push type
 * PUSH_TYPE_WORK_STATE_CHANGED, routed by its jumpTo extra. Class setup registers one photo
 * competition and two PGC works, which single() expects to make up exactly one battle, then sets
 * its votes to 3 and 2. openPush starts MainActivity with the push extras, waits for login, and
 * returns the first started intent whose class is in WorkDetailActivity's package. The retry tests
 * put a lost work of their own on the server under the id passed as jumpTo, register TestFlags for
 * TestSolutionUtils' authority, and switch IssueBridge on, turning it off in finally so it does
 * not leak into later tests.
 */
package mobi.elmerio.selvolix.pk.profile

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import testing.waitFor
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.challenge.retry.ChallengeRetryFragment
import app.core.TestSolutionUtils
import app.issue.IssueBridge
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
import org.robolectric.shadows.ShadowContentResolver
import standin.server.AppServerStandIn

/**
 * A "work state changed" push: an approved work opens its detail from the server, a rejected one the reject page;
 * the user's own work that lost its battle offers its one retry (while the A/B service's enable_test is on), which an
 * ended challenge refuses.
 */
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
            // workId is the first PGC work. The detail test expects it to be side A of the battle.
            workId = server.addPgcWork(cid, PNG)
            server.addPgcWork(cid, PNG)
            // A = 3 and B = 2: the detail page should show 5 votes, 3 wins and 2 failures for
            // workId.
            server.battles.values.single().apply { votesA = 3; votesB = 2 }
        }
    }

    private fun openPush(jumpTo: String): Intent {
        // A fresh AvatarInfo is both saved and set on the EditorViewHolder instance before
        // MainActivity starts.
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("IS_NOTIFICATION", true).putExtra("PUSH_TYPE", "PUSH_TYPE_WORK_STATE_CHANGED")
            .putExtra("jumpTo", jumpTo)).setup().get()
        // Waits until login has stored a non-empty access token.
        waitFor("login") { PreferenceUtils.getString("avatar_user_sp", "user_access_token", "").isNotEmpty() }
        // The sequence ends at the first null. first() throws, failing the test, if no started
        // intent is in WorkDetailActivity's package, and it skips every other activity
        // MainActivity starts.
        return generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className?.startsWith(WorkDetailActivity::class.java.`package`!!.name) == true }
    }

    @Test
    fun workPushShowsTheWorksBattleCounts() {
        // A plain work id as jumpTo leads to WorkDetailActivity.
        val next = openPush(workId)
        assertEquals(WorkDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, next).setup().get()
        waitFor("the work detail") { detail.layoutLoading.visibility == View.GONE }
        assertEquals("Beach Day", detail.tvWorkTitle.text.toString())
        // The work still in its battle: its state badge says so.
        assertEquals("In play", detail.tvRank.text.toString())
        // 3 + 2 votes give the total of 5.
        assertEquals("5", detail.tv_vote_count.text.toString())
        assertEquals("3", detail.tv_win_count.text.toString())
        assertEquals("2", detail.tv_failure_count.text.toString())
    }

    @Test
    fun rejectPushShowsTheNotApprovedPageWithItsWebLink() {
        // jumpTo is "reject_" followed by the work's url, and it leads to the not-approved page.
        val next = openPush("reject_" + server.works[workId]!!.url)
        assertEquals(WorkNotApproveActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(WorkNotApproveActivity::class.java, next).setup().get()
        val text = page.findViewById<TextView>(R.id.not_approve_des)
        assertEquals("Your work was not approved. See the challenge rules", text.text.toString())
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)
    }

    @Test
    fun ownLostWorkOffersItsRetryOnce() {
        // The push is opened before the work exists. The detail page reads it from the server only
        // when it is built, after the lines below add it.
        val next = openPush("w_mine")
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!
        val cid = server.works[workId]!!.competitionId
        val work = AppServerStandIn.Work("w_mine", cid, user.id, server.works[workId]!!.url, 0).apply { state = AppServerStandIn.STATE_LOST }
        server.works[work.id] = work
        // From here on, TestFlags answers the A/B lookups, so enable_test reads as on.
        ShadowContentResolver.registerProviderInternal(TestSolutionUtils.getAuthorityUri().authority, TestFlags())
        IssueBridge.enabled = true
        try {
            val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, next).setup().get()
            waitFor("the work detail") { detail.layoutLoading.visibility == View.GONE }
            // The retry block shows only for the user's own work in STATE_LOST.
            assertEquals(View.VISIBLE, detail.layout_retry.visibility)
            // The tip counts the work's one retry (the rejoin answers "No retries left" once it is used).
            assertEquals("Retries left: 1", detail.tv_retry_tips.text.toString())
            detail.layout_btn.performClick()
            // work is the same object stored in server.works, so the server's state change is seen
            // on it directly.
            waitFor("the work entered again") { work.state != AppServerStandIn.STATE_LOST }
            // Reloaded, the work says its retry is used: no retry is offered again.
            waitFor("the retry gone") { detail.layout_retry.visibility == View.GONE }
        } finally {
            IssueBridge.enabled = false
        }
    }

    @Test
    fun retryInAnEndedChallengeSaysTheChallengeHasEnded() {
        val next = openPush("w_old")
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!
        val now = System.currentTimeMillis() / 1000
        // Started two hours ago and ended an hour ago, so the challenge is over.
        val ended = server.addCompetition("Old Day", now - 7200, now - 3600, type = "photo")
        server.works["w_old"] = AppServerStandIn.Work("w_old", ended, user.id, server.works[workId]!!.url, 0).apply { state = AppServerStandIn.STATE_LOST }
        ShadowContentResolver.registerProviderInternal(TestSolutionUtils.getAuthorityUri().authority, TestFlags())
        IssueBridge.enabled = true
        try {
            val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, next).setup().get()
            waitFor("the work detail") { detail.layoutLoading.visibility == View.GONE }
            // The retry pop-up the page opens: its retry button.
            val retry = detail.supportFragmentManager.fragments.filterIsInstance<ChallengeRetryFragment>().single()
            // The retry fragment's root view acts as its button.
            retry.requireView().findViewById<View>(R.id.root_layout).performClick()
            // The refusal is shown in a PopupWindow, read from the application shadow.
            waitFor("the answer") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            assertEquals("The challenge has ended", popup.findViewById<TextView>(R.id.app_compat_text_view_2).text.toString())
        } finally {
            IssueBridge.enabled = false
        }
    }

    /** The A/B service's provider: enable_test is on. */
    class TestFlags : ContentProvider() {
        /**
         * The Bundle holds return_value = true only when the key asked is enable_test. Any other
         * key gets an empty Bundle.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            if (extras?.getString("issue_input_key") == "enable_test") putBoolean("return_value", true)
        }
        override fun onCreate() = true
        /**
         * The remaining provider methods return null or 0 and store nothing.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
