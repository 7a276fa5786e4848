package mobi.elmerio.selvolix.game.map

import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import app.reward.GameDistributeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import app.prefs.PreferenceUtils
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/** The game map: tapping a level reached opens that level's task dialog; a locked level opens nothing. */
@RunWith(RobolectricTestRunner::class)
class RenriMexMapActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun tappingALevelOpensItsTaskAndALockedOneNothing() {
        // The first level is reached.
        PreferenceUtils.putInt(1, "dress_up_game_sp", "game_level")
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val map = Robolectric.buildActivity(RenriMexMapActivity::class.java, Intent()).setup().get()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        val level = map.window.decorView.findViewWithTag<View>("level_1")
        assertNotNull("no level 1 on the map", level)
        map.window.decorView.findViewWithTag<View>("level_2").performClick()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertNull(map.supportFragmentManager.findFragmentByTag("GameDistributeDialog"))

        level.performClick()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        val dialog = map.supportFragmentManager.findFragmentByTag("GameDistributeDialog") as GameDistributeDialog?
        assertNotNull("no level dialog", dialog)
        assertEquals(1, dialog!!.requireArguments().getInt("game_level"))
    }
}
