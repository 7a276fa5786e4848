package app.vote

import android.content.Intent
import android.os.Parcel
import testing.openHomeLoggedIn
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.pk.vote.VoteItemData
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

/** The vote tab (a "Vote" push jump): the server's battle is listed, a tap votes, the menu reports a work with the reason picked. */
@RunWith(RobolectricTestRunner::class)
class VoteFragmentTest {

    companion object {
        lateinit var server: AppServerStandIn
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        @JvmStatic @BeforeClass fun pointAtServer() {
            server = AppServerStandIn().start().pointAppHere()
            val now = System.currentTimeMillis() / 1000
            val cid = server.addCompetition("Best Smile", now - 3600, now + 86400, type = "photo", question = "Who smiles best?")
            server.addPgcWork(cid, PNG)
            server.addPgcWork(cid, PNG)
        }
    }

    /** Lets frames pass too: the pictures load once their views are laid out and drawn. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** Logs in from the home screen, opens the vote tab and (to vote) waits until the first battle's pictures are in. */
    private fun openVoteTab(pictures: Boolean): Pair<VoteFragment, ChallengeDetailHolder> {
        val app = RuntimeEnvironment.getApplication()
        val main = openHomeLoggedIn()
        main.handlePushJump("Vote")
        ShadowLooper.idleMainLooper()
        val vote = main.supportFragmentManager.fragments.filterIsInstance<VoteFragment>().single()
        waitFor("the battles") { vote.getVoteAdapter().items.isNotEmpty() }
        val list = vote.getRvVote()
        waitFor("the first row") { list.findViewHolderForAdapterPosition(0) != null }
        val item = vote.getVoteAdapter().items[0]
        if (pictures) waitFor("both pictures") { item.isBothVoted }
        return vote to list.findViewHolderForAdapterPosition(0) as ChallengeDetailHolder
    }

    private fun user() = server.users[PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")]!!

    @Test
    fun tapOnTheLeftPictureVotesForItOnTheServer() {
        val (vote, holder) = openVoteTab(true)
        val item = vote.getVoteAdapter().items[0]
        val battle = server.battles[item.battleId]!!
        holder.leftItemView.performClick()
        waitFor("the vote on the server") { user().id in battle.voters }
        // The left picture is work A unless the row shows the pair swapped.
        assertEquals(if (item.swap) 0 else 1, battle.votesA)
        assertEquals(if (item.swap) 1 else 0, battle.votesB)
        assertEquals(1, item.voteWork)
    }

    @Test
    fun reportFromTheMenuReachesTheServer() {
        val (vote, holder) = openVoteTab(false)
        val item = vote.getVoteAdapter().items[0]
        holder.rightItemView.getReportView().performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = vote.childFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().single()
        val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.report_rv)
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 1920)
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.report_submit_btn).performClick()
        val work = server.works[item.getOpponentWorks()]!!
        waitFor("the report on the server") { work.reports.containsKey(user().id) }
        // The second reason listed is sent under its own name.
        assertEquals("Advertising", work.reports[user().id])
    }

    /** A battle parcelled and rebuilt (handed on or restored) keeps the side each work is shown on and its pictures' state. */
    @Test
    fun battleRebuiltFromAParcelKeepsItsSides() {
        val (vote, _) = openVoteTab(true)
        val item = vote.getVoteAdapter().items[0]
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = VoteItemData.CREATOR.createFromParcel(parcel) as VoteItemData
        parcel.recycle()
        assertEquals(item.getWorks(), back.getWorks())
        assertTrue(back.isBothVoted && back.hasLeftSeen)
    }
}
