/*
 * Robolectric test that builds MainActivity with a default avatar, shows ChallengeFragment over it
 * and taps join, then waits for VoteAnimFragment under the voteAnim tag. Fifteen seconds of looper
 * time later the animation should be at its end, with Continue visible and the portrait's top
 * margin at 32.3dp. Tapping Continue removes the fragment and sets challengeStarted on its view
 * model.
 */
package app.guide

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import testing.waitFor
import java.util.concurrent.TimeUnit

/** Joining the home's match invitation plays the vote animation: the portrait slides up, Continue shows and closes it. */
@RunWith(RobolectricTestRunner::class)
class VoteAnimTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun joiningPlaysTheVoteAnimationAndContinueClosesIt() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val match = ChallengeFragment()
        match.show(main.supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The join tap shows the animation fragment only after some delay, hence the wait on its
        // tag.
        match.requireBinding().layoutJoin.performClick()
        waitFor("the vote animation") { main.supportFragmentManager.findFragmentByTag("voteAnim") != null }
        val anim = main.supportFragmentManager.findFragmentByTag("voteAnim") as VoteAnimFragment
        // Fifteen seconds of looper time lets the whole animation play to its end.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, anim.binding.tvContinue.visibility)
        // 32.3dp goes through dpToPxFloat and is truncated to an int, because layout margins are
        // whole pixels.
        assertEquals(ScreenUtils.dpToPxFloat(32.3f).toInt(), (anim.binding.ivPortraitMe.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        anim.binding.tvContinue.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(anim.isAdded)
        assertTrue(anim.viewModel.challengeStarted)
    }
}
