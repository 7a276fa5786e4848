package mobi.elmerio.selvolix.game

import android.content.Intent
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.coin.price.PurchaseStore
import app.prefs.PreferenceUtils
import java.util.concurrent.TimeUnit
import standin.server.AppServerStandIn

/** A level of the dress-up game: its task shows as the title, the clothes types as the list, and Ready scores the outfit. */
@RunWith(RobolectricTestRunner::class)
class RenriMexActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun aLevelShowsItsTaskAndReadyScoresIt() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val game = Robolectric.buildActivity(RenriMexActivity::class.java, Intent().putExtra("game_level", 0)).setup().get()
        repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        println("title '" + game.binding.textTwo.text + "', list " + game.binding.listView.adapter?.itemCount)
        assertEquals("Weekend Picnic", game.binding.textTwo.text.toString())
        assertTrue(game.binding.listView.adapter!!.itemCount > 0)

        game.binding.ivReady.performClick()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertTrue(game.supportFragmentManager.fragments.toString(),
            game.supportFragmentManager.fragments.any { it is app.renrimex.ScoreResultDialogFragment })
    }

    @Test
    fun aWinningRoundPaysTheConfiguredCoinsAndMarksTheLevelWon() {
        // The bundled config.json pays 50 coins a won level (RenriMex.CoinRewardQuantity).
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val game = Robolectric.buildActivity(RenriMexActivity::class.java, Intent().putExtra("game_level", 0)).setup().get()
        repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        val before = PurchaseStore.getStarCount()

        // The picnic level's outfit (the default girl's casual summer clothes) passes its threshold.
        game.binding.ivReady.performClick()
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertTrue(PreferenceUtils.getBoolean("dress_up_game_sp", "is_game_win", false))
        assertEquals("+50", game.binding.tvGameWinCoin.text.toString().filter { it == '+' || it.isDigit() })
        game.binding.panelNine.performClick()
        repeat(5) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertEquals(before + 50, PurchaseStore.getStarCount())
    }
}
