package mobi.elmerio.selvolix.game

import android.content.Intent
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.coin.price.PurchaseStore
import app.prefs.PreferenceUtils
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.concurrent.TimeUnit
import standin.server.AppServerStandIn

/**
 * A level of the dress-up game: its task shows as the title, the clothes types as the list, and Ready scores the
 * outfit (its task card counts levels from 1); a win shows its coin reward, which pays the configured coins once,
 * and its next challenge opens the next level; a loss pays nothing, and its hint video, watched, restarts the level with the hint.
 */
@RunWith(RobolectricTestRunner::class)
// The outfit a round leaves is kept process-wide, so the losing rounds (which change it) run last.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class RenriMexActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    // Each case starts from its own catalogue and outfit, as a fresh process would load them.
    @org.junit.Before fun freshCatalogue() { EditorViewHolder.instance = null }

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
        // A new player's task card counts the first level (stored as 0) as level 1.
        val card = game.supportFragmentManager.fragments.first { it is app.renrimex.GameDistributeDialog } as app.renrimex.GameDistributeDialog
        assertEquals("1", card.binding.scoreView.text.toString())

        game.binding.ivReady.performClick()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertTrue(game.supportFragmentManager.fragments.toString(),
            game.supportFragmentManager.fragments.any { it is app.renrimex.ScoreResultDialogFragment })
    }

    @Test
    fun aWinningRoundPaysTheConfiguredCoinsAndItsNextChallengeOpensTheNextLevel() {
        // The bundled config pays 50 coins a won level (RenriMex.CoinRewardQuantity); the CDN stand-in serves the art and scenes.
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
        // The reward shows on the victory page, and collecting it pays once.
        assertTrue(game.binding.panelNine.isShown && game.binding.tvGameWinCoin.isShown)
        // Next challenge can't be seen until the reward is collected.
        assertEquals(0f, game.binding.ivNextChallenge.alpha)
        repeat(2) {
            game.binding.panelNine.performClick()
            repeat(5) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        }
        assertEquals(before + 50, PurchaseStore.getStarCount())
        assertEquals(1f, game.binding.ivNextChallenge.alpha)

        // The next challenge unlocks and opens the next level (Job Interview).
        game.binding.ivNextChallenge.performClick()
        repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        assertEquals(1, PreferenceUtils.getInt(0, "dress_up_game_sp", "game_level"))
        assertEquals("Job Interview", game.binding.textTwo.text.toString())
        assertEquals(before + 50, PurchaseStore.getStarCount())
    }

    @Test
    fun anOutfitOffTheTaskLosesAndPaysNothingAndKeepsTheLevel() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val game = Robolectric.buildActivity(RenriMexActivity::class.java, Intent().putExtra("game_level", 0)).setup().get()
        repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        val before = PurchaseStore.getStarCount()
        val level = PreferenceUtils.getInt(0, "dress_up_game_sp", "game_level")

        // The first clothes type's two items, tapped in turn, dress the avatar off the picnic's outfit.
        val screen = game.window.decorView
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 2200)
        game.binding.rvClothesGroup.getChildAt(0).performClick()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        screen.layout(0, 0, 1080, 2200)
        for (i in 0 until 2) {
            game.binding.rvClothesList.getChildAt(i).performClick()
            repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        }
        game.binding.ivReady.performClick()
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }

        assertFalse(PreferenceUtils.getBoolean("dress_up_game_sp", "is_game_win", true))
        assertEquals(View.VISIBLE, game.binding.viewGameFail.visibility)
        assertEquals(before, PurchaseStore.getStarCount())
        assertEquals(level, PreferenceUtils.getInt(0, "dress_up_game_sp", "game_level"))
    }

    @Test
    fun anOutfitOffTheTaskThenAWatchedHintVideoRestartsTheLevelWithTheHint() {
        // The home screen starts the ads, which preload a video the player's fail page can show.
        MaxRewardedAd.grantFill(true)
        try {
            testing.openHomeLoggedIn()
            testing.waitFor("a ready video") { app.ads2.AdManager.isAdReady(app.ads4.AdConfigProvider.getAdMeta().placement) }
            val game = Robolectric.buildActivity(RenriMexActivity::class.java, Intent().putExtra("game_level", 0)).setup()
            repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
            val binding = game.get().binding
            val screen = game.get().window.decorView
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 1080, 2200)
            binding.rvClothesGroup.getChildAt(0).performClick()
            repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
            screen.layout(0, 0, 1080, 2200)
            for (i in 0 until 2) {
                binding.rvClothesList.getChildAt(i).performClick()
                repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
            }
            binding.ivReady.performClick()
            repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
            assertEquals(View.VISIBLE, binding.viewGameFail.visibility)

            // The fail page's hint button plays the video to its reward; it covers the game, which pauses and resumes.
            binding.viewGetHint.performClick()
            testing.waitFor("the video") { game.get().rewardHintHolder.value.viewModel.isPlayed }
            game.pause().resume()
            ShadowLooper.idleMainLooper()
            assertTrue(PreferenceUtils.getBoolean("dress_up_game_sp", "is_level_hint_ad_shown_0", false))
            assertEquals(View.GONE, binding.viewGameFail.visibility)
        } finally {
            MaxRewardedAd.grantFill(false)
            app.ads2.RewardedAdCache.rewardedAds.values.forEach { it.destroy() }
            app.ads2.RewardedAdCache.rewardedAds.clear()
        }
    }
}
