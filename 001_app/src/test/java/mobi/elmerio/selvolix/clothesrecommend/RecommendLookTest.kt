package mobi.elmerio.selvolix.clothesrecommend

import android.content.Intent
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.avatar8.GroupState
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.avatar8.ShopOwner
import app.clothes.ClothesItem
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/**
 * The look the recommendation makes after a clothes save from home, from the data the clothes editor loads and the
 * CDN's catalogues: a priced background and one accessory of each kind, drawn on the avatar in the look's picture; its
 * button starts the look's animation; its cart lists the background and the accessories, and buys them all at the total it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendLookTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 1200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    /** The group screen as a clothes save from home opens it, its avatar preview drawn. */
    private fun lookAfterAClothesSave(): RecommendGroupActivity {
        // A first avatar saved in the editor, then the clothes editor from the home screen's button.
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java, Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onGirlClick(null)
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onManualClick(null)
        val first = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(option).nextStartedActivity).setup().get()
        runUntil { first.clothesConfig != null && first.progressContainer!!.visibility != View.VISIBLE }
        first.nextText!!.performClick()
        runUntil { shadowOf(first).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        main.findViewById<View>(R.id.imgv_fashion).performClick()
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        runUntil { editor.clothesConfig != null }
        // The group screen as the save opens it (CreateAvatarFinishTask).
        val screen = Robolectric.buildActivity(RecommendGroupActivity::class.java,
            Intent().putExtra("chance_name", editor.getInterstitialPlacement())).setup().get()
        runUntil { screen.backgroundLoaded && screen.tagsLoaded }
        return screen
    }

    @Test
    fun theLookAfterAClothesSaveIsMadeFromTheCatalogues() {
        val screen = lookAfterAClothesSave()
        assertFalse(screen.isFinishing)
        assertTrue(CoinViewModel.getInstance().getBackgroundPrice(screen.recommendBackground).coins > 0)
        assertEquals(setOf("necklace", "glasses", "accessory"), screen.recommendedItems.map { it.groupType }.toSet())
        // The look's picture is the avatar wearing them: each one's art (one solid colour, as the CDN's units draw it) is in it, not in the avatar's own.
        val art = mapOf("necklace001" to 0xFFDAA520, "necklace002" to 0xFFB8860B, "glasses001" to 0xFF4682B4,
            "glasses002" to 0xFF191970, "accessory001" to 0xFFC71585, "accessory002" to 0xFF800080)
        fun colours(view: ImageView) = (view.drawable as BitmapDrawable).bitmap.let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
            .groupBy { it }.filterValues { it.size > 100 }.keys
        val worn = screen.recommendedItems.map { art[it.unitID.substringAfter('_')]!!.toInt() }
        assertTrue(colours(screen.binding.starIcon).containsAll(worn) && worn.none { it in colours(screen.binding.coinIcon) })
        // The page opens on the avatar as it is; its button starts the look and its loading animation.
        assertEquals(GroupState.ORIGIN, screen.viewModel.stateLive.value)
        screen.binding.layoutBtn.performClick()
        assertEquals(GroupState.LOADING, screen.viewModel.stateLive.value)
        runUntil { screen.binding.lottieView.composition != null }
        assertTrue(screen.binding.lottieView.composition!!.endFrame > 134)
    }

    @Test
    fun theLooksCartListsBuysAndChargesWhatItTotals() {
        val screen = lookAfterAClothesSave()
        PurchaseStore.addStars(100000)
        screen.binding.layoutBtn.performClick()
        runUntil { screen.viewModel.stateLive.value == GroupState.RECOMMEND }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.binding.layoutBtn.performClick()
        runUntil { screen.supportFragmentManager.findFragmentByTag("ShoppingCart")?.isResumed == true }
        val cart = screen.supportFragmentManager.findFragmentByTag("ShoppingCart") as ShopOwner
        // The background, its decoration, the accessories and the eye makeup, all ticked; the whole look costs 80 % of their prices.
        val prices = listOf<ClothesItem>(screen.recommendBackground) + listOfNotNull(screen.decoration) + screen.recommendedItems + screen.recommendedDecorations
        assertEquals(prices.size, cart.binding.listView.adapter!!.itemCount)
        val total = prices.sumOf { CoinViewModel.getInstance().getPrice(it).coins }
        assertEquals((total * 0.8).toInt().toString(), cart.binding.titleText.text.toString())
        val coins = PurchaseStore.getStarCount()
        cart.binding.root.findViewById<View>(R.id.action_layout).performClick()
        runUntil { screen.isFinishing }
        assertEquals(coins - (total * 0.8).toInt(), PurchaseStore.getStarCount())
        assertTrue(screen.recommendedItems.all { PurchaseStore.isPurchased(it.groupType, it.unitID) })
        assertTrue(PurchaseStore.isPurchased("selvolixBackground", screen.recommendBackground.id.toString()))
    }
}
