/*
 * Reaches RenriMexEntranceActivity from MainActivity's home in three ways
 * (HomeFragment.openRenriMex, the guide's game entry and the dress-up game tile) and checks what
 * the entrance's Play button starts. openEntrance sets a default avatar, builds MainActivity,
 * calls openRenriMex and builds the entrance from the captured intent, so each Play test starts on
 * a fresh entrance. Launch checks drain Robolectric's started-activity queue, so launches in any
 * order are counted. The stored game_level decides whether Play starts RenriMexActivity or shows
 * GameCompletedDialog.
 */
package mobi.elmerio.selvolix.game

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.mainpage.HomeFragment
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.renrimex.GameCompletedDialog
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/**
 * The dress-up game's entrance, as the home page opens it (the home guide's game entry): Play starts the level;
 * after the last level it says so.
 */
@RunWith(RobolectricTestRunner::class)
class RenriMexEntranceTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Searches depth-first: this manager's fragments first, then each fragment's child manager in
     * turn; returns null only when nothing at any depth matches.
     */
    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    private fun openEntrance(): RenriMexEntranceActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        // Runs the main-looper work due within one second so the home fragment is attached before
        // the search.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (find(main.supportFragmentManager, HomeFragment::class.java) as HomeFragment).openRenriMex()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RenriMexEntranceActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RenriMexEntranceActivity::class.java, intent).setup().get()
    }

    @Test
    fun theHomeGuidesGameEntryOpensTheEntrance() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The home popup queue's game recommendation shows the function guide on its game entry.
        main.handler.post(app.gltexture.GameRunnable(10, main, "game"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val guide = main.supportFragmentManager.fragments.first { it is app.guide.GuideDialogFragment } as app.guide.GuideDialogFragment
        guide.guideView.binding.iconBinding.middleView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // generateSequence stops at the first null, so this reads every launch the guide caused,
        // in any order.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), RenriMexEntranceActivity::class.java.name in started)
    }

    /** In the game group home's Dress-up game tile opens the game's entrance. */
    @Test
    fun theHomesDressUpGameTileOpensTheEntrance() {
        // Turns on enable_game for that issue before MainActivity is built and waits until
        // IssueBridge reports it enabled; it is cleared once setup has read it.
        standin.testsolution.StandInIssues.set("issue-84rt00ds7", "enable_game", true)
        testing.waitFor("the A/B test source") { app.issue.IssueBridge.enabled }
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        standin.testsolution.StandInIssues.clear()
        val tile = main.findViewById<android.view.View>(mobi.elmerio.selvolix.R.id.dress_up_game)
        // isShown is true only if the tile and all its parents are visible, so this shows the flag
        // reached the home layout.
        assertTrue(tile.isShown)
        tile.performClick()
        assertEquals(RenriMexEntranceActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun playStartsTheLevelOnce() {
        val entrance = openEntrance()
        entrance.getBinding().textView.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Play must start the level with startActivityForResult, using request code 100.
        val next = shadowOf(entrance).nextStartedActivityForResult
        assertEquals(RenriMexActivity::class.java.name, next.intent.component!!.className)
        assertEquals(100, next.requestCode)
        val started = generateSequence { shadowOf(entrance).nextStartedActivity }.map { it.component?.className }.toList()
        // Exactly one RenriMexActivity launch, checked after three seconds of looper time, rules
        // out a second start from the same tap.
        assertEquals(started.toString(), 1, started.count { it == RenriMexActivity::class.java.name })
        assertNull(entrance.supportFragmentManager.findFragmentByTag("GameCompletedDialog"))
    }

    @Test
    fun backDuringTheLoadingOpensNoLevel() {
        val entrance = openEntrance()
        entrance.getBinding().textView.performClick()
        // Back is pressed before the looper runs, so the loading Play began is still pending; no
        // level may start once it would have finished.
        entrance.onBackPressed()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val started = generateSequence { shadowOf(entrance).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), RenriMexActivity::class.java.name !in started)
    }

    @Test
    fun afterTheLastLevelPlayShowsTheCompletedDialog() {
        // Stores level 16 before the entrance opens; this test treats it as past the last level,
        // so Play must show the dialog found by tag and start no level.
        PreferenceUtils.putInt(16, "dress_up_game_sp", "game_level")
        val entrance = openEntrance()
        entrance.getBinding().textView.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(entrance.supportFragmentManager.findFragmentByTag("GameCompletedDialog") is GameCompletedDialog)
        val started = generateSequence { shadowOf(entrance).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), RenriMexActivity::class.java.name !in started)
    }
}
