package app.challenge

import android.content.Intent
import testing.openHomeLoggedIn
import testing.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.photo.preview.ProfileFragment
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeItemData
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.server.AppServerStandIn.Companion.STATE_IN_PLAY

/**
 * The profile's ended challenges (WorkPresenter) list the server's ranking; a ranked work opens the works pager; the
 * profile's header counts the user's places and medals.
 */
@RunWith(RobolectricTestRunner::class)
class WorkPresenterTest {

    companion object {
        lateinit var server: AppServerStandIn
        /**
         * Kept in the companion so the test can seed users, competitions, works and battles
         * directly.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    /**
     * measure(0, 0) passes unspecified specs, and layout then gives fixed bounds so that view
     * holders get created.
     */
    private fun layOut(list: RecyclerView) { list.measure(0, 0); list.layout(0, 0, 1080, 1920) }

    @Test
    fun endedChallengeShowsItsRankingAndARankedWorkOpensThePager() {
        val app = RuntimeEnvironment.getApplication()
        val main = openHomeLoggedIn()
        // Looks up the logged-in user by the access token stored in preferences. The !! fails the
        // test if the server has no such user.
        val user = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!

        // A challenge that ended yesterday, where the user's work beat the official one 5 to 2.
        val now = System.currentTimeMillis() / 1000
        // Times are in seconds: the competition started 259200 s (three days) ago and ended 86400
        // s ago.
        val c = AppServerStandIn.Competition("c9", "Spring Look", null, now - 3 * 86400, now - 86400, "photo",
            null, null, null, null, null, null, null, null)
        server.competitions[c.id] = c
        val mine = AppServerStandIn.Work("w91", c.id, user.id, server.url("/files/works/w91.jpg"), 2).apply { state = STATE_IN_PLAY }
        // This work has no owner; it is the official one.
        val pgc = AppServerStandIn.Work("w92", c.id, null, server.url("/files/works/w92.jpg"), 1).apply { state = STATE_IN_PLAY }
        server.works[mine.id] = mine; server.works[pgc.id] = pgc
        // The official work is side A with 2 votes and the user's work is side B with 5, so the
        // user's work wins.
        server.battles["b9"] = AppServerStandIn.Battle("b9", c.id, pgc, mine, 1).apply { votesA = 2; votesB = 5 }

        main.navigateToTab("profile")
        ShadowLooper.idleMainLooper()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        val ended = profile.childFragmentManager.fragments.filterIsInstance<WorkPresenter>().single()
        // The list loads asynchronously, so the test polls until items arrive.
        waitFor("the ended challenges") { ended.adapter.items.isNotEmpty() }
        val item = ended.adapter.items.single() as EndedChallengeItemData
        assertEquals("Spring Look", item.challengeName)
        // With one item, the empty layout is hidden.
        assertEquals(View.GONE, ended.layoutEmpty.visibility)
        // The header counts the user's placed works and medals: the first place is both.
        waitFor("the rank and badge counts") { profile.binding.titleTwo.text.toString() == "1" && profile.binding.titleSix.text.toString() == "1" }

        layOut(ended.recyclerView)
        val row = ended.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Each row holds its own ranking list, which must be laid out separately before its
        // holders exist.
        val ranks = row.findViewById<RecyclerView>(R.id.recycler_view_6)
        layOut(ranks)
        // Taps the first ranked work.
        ranks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val pager = ended.childFragmentManager.fragments.filterIsInstance<WorkPagerFragment>().single()
        assertEquals(user.name, pager.tvUserName.text.toString())
        // The pager opens on the user's winning work, so the winner is first in the ranking.
        assertEquals(mine.id, pager.currentWork!!.worksId)
    }
}
