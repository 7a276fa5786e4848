package mobi.elmerio.selvolix.clothesrecommend

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.avatar8.GroupState
import app.avatar8.MultiListAdapterItem
import app.avatar8.OutfitPicker
import app.avatar8.RecommendImageListener
import app.avatar8.RecommendPurchaseFragment
import app.avatar8.close
import app.avatar8.ivItem
import app.avatar8.ShopOwner
import app.clothes.data.ClothesCategoryIndex
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.decoration5.Background
import app.decoration5.DecorationInfo
import app.privario.EditorViewHolder
import com.bumptech.glide.load.DataSource
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import lazy.ResultListener
import mobi.elmerio.libmoji.data.RawPriceInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/**
 * The outfit recommendation after saving an avatar: with no outfit to match, it closes with RESULT_OK;
 * the multi-item list's purchase card shows its item, closes from its close and buys with coins (a full-price one at the
 * price its price row shows), and so does the cart
 * of a fitted suit's look, whose Back (not its background) closes it.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendGroupTest {

    companion object {
        /** The CDN's icon of the recommended shirt (girl_tops002 of the girl clothes). */
        @JvmStatic @BeforeClass fun pointAtServer() {
            val art = Files.createTempDirectory("cdn").toFile()
            for (icon in listOf("girl_tops002", "girl_pants002", "girl_pants003", "decoration/background_2.png")) ImageIO.write(BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png",
                File(art, "res/pato/" + icon).apply { parentFile.mkdirs() })
            AppServerStandIn(resourceRoot = art).start().pointAppHere()
        }
    }

    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 1200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v) + (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anAvatarWithNoOutfitToMatchClosesTheRecommendation() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(RecommendGroupActivity::class.java).setup().get()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theFirstRecommendedItemsCardClosesFromItsCloseAndBuysAtTheDiscountedPrice() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        var catalog: ClothesCategoryIndex? = null
        EditorViewHolder.getInstance().getResources(false).clothes.load(ResultListener { catalog = it as ClothesCategoryIndex })
        runUntil { catalog != null }
        // The groups a save shares with the multi-item screen (CreateAvatarFinishTask, "groupTwo").
        val shirt = catalog!!.findCategory("tops")!!.findUnit("girl_tops002")!!
        OutfitPicker.recommendGroups.add(MultiListAdapterItem("Clothes", listOf(shirt)))
        PurchaseStore.addStars(100000)
        val coins = PurchaseStore.getStarCount()
        val price = CoinViewModel.getInstance().getPrice(shirt).coins

        val screen = Robolectric.buildActivity(RecommendMultiItemsActivity::class.java).setup().get()
        val cell = { lists(screen.window.decorView).firstOrNull { it.adapter is app.avatar8.RecommendMultiTypeAdapter }?.getChildAt(0) }
        // The cell takes clicks once its icon is shown; the first cell's card is the discounted one.
        runUntil { cell()?.findViewById<android.widget.ImageView>(mobi.elmerio.selvolix.R.id.icon_four)?.drawable != null }
        val openCard = {
            cell()!!.performClick()
            runUntil { screen.supportFragmentManager.fragments.any { it is RecommendPurchaseFragment && it.isResumed } }
            screen.supportFragmentManager.fragments.first { it is RecommendPurchaseFragment } as RecommendPurchaseFragment
        }
        val shown = openCard()
        assertTrue(shown.binding.ivItem.isShown && shown.binding.close.isShown)
        shown.binding.close.performClick()
        runUntil { !shown.isAdded }
        assertTrue(!shown.isAdded && !PurchaseStore.isPurchased("tops", "girl_tops002"))
        val card = openCard()
        card.binding.toolbarState.nameText.performClick()
        runUntil { !card.isAdded }
        assertTrue(PurchaseStore.isPurchased("tops", "girl_tops002"))
        assertEquals(coins - (price * 0.8).toInt(), PurchaseStore.getStarCount())
        assertTrue(!card.isAdded)
    }

    @Test
    fun aFullPriceItemsCardShowsAndChargesItsWholePrice() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        var catalog: ClothesCategoryIndex? = null
        EditorViewHolder.getInstance().getResources(false).clothes.load(ResultListener { catalog = it as ClothesCategoryIndex })
        runUntil { catalog != null }
        val pants = catalog!!.findCategory("pants")!!
        OutfitPicker.recommendGroups.clear()
        OutfitPicker.recommendGroups.add(MultiListAdapterItem("Clothes", listOf(pants.findUnit("girl_pants002")!!, pants.findUnit("girl_pants003")!!)))
        PurchaseStore.addStars(100000)
        val screen = Robolectric.buildActivity(RecommendMultiItemsActivity::class.java).setup().get()
        val row = { lists(screen.window.decorView).firstOrNull { it.adapter is app.avatar8.RecommendMultiTypeAdapter } }
        runUntil { row()?.childCount == 2 && row()!!.getChildAt(1).findViewById<android.widget.ImageView>(mobi.elmerio.selvolix.R.id.icon_four)?.drawable != null }
        // The second cell's card is not discounted: its price row shows the whole price, which is what it charges.
        row()!!.getChildAt(1).performClick()
        runUntil { screen.supportFragmentManager.fragments.any { it is RecommendPurchaseFragment && it.isResumed } }
        val card = screen.supportFragmentManager.fragments.first { it is RecommendPurchaseFragment } as RecommendPurchaseFragment
        ShadowLooper.idleMainLooper()
        val price = CoinViewModel.getInstance().getPrice(card.selectedItem!!).coins
        assertTrue(card.binding.primaryLabel.isShown)
        assertEquals(price.toString(), card.binding.primaryLabel.text.toString())
        val coins = PurchaseStore.getStarCount()
        card.binding.toolbarState.nameText.performClick()
        runUntil { !card.isAdded }
        assertEquals(coins - price, PurchaseStore.getStarCount())
        OutfitPicker.recommendGroups.clear()
    }

    /** A fitted suit's look (it recommends the paid background 2), its background drawn. */
    private fun openFittedSuitLook(): RecommendGroupActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        var catalog: ClothesCategoryIndex? = null
        EditorViewHolder.getInstance().getResources(false).clothes.load(ResultListener { catalog = it as ClothesCategoryIndex })
        runUntil { catalog != null }
        // A saved suit that recommends the paid background 2 (the bundled catalogs have no suits and free backgrounds).
        val suit = ClothesUIUnitInfo().apply { unitID = "girl_suit001"; groupType = "suit"; backgroundRecommend = 2; tags.add("cute") }
        catalog!!.findCategory("suit")!!.setUnits(listOf(suit))
        OutfitPicker.clothesCatalog = catalog
        // No clothes rules loaded: the look adds no accessories (the bundled catalog has none).
        OutfitPicker.clothesRules = null
        val background = Background(2, "background_2.png", listOf<Any>(1), "", RawPriceInfo(300, 0, 0, 0, false), 0, false, listOf())
        OutfitPicker.suitCatalog = DecorationInfo(listOf(), listOf(background))
        val screen = Robolectric.buildActivity(RecommendGroupActivity::class.java,
            Intent().putExtra("fit_suit_id", "girl_suit001")).setup().get()
        runUntil { screen.backgroundLoaded }
        return screen
    }

    @Test
    fun theCartOfAFittedSuitsLookBuysItsBackgroundWithCoins() {
        PurchaseStore.addStars(100000)
        val coins = PurchaseStore.getStarCount()
        val screen = openFittedSuitLook()
        val price = CoinViewModel.getInstance().getPrice(screen.recommendBackground).coins
        // The look's avatar preview, which the test host can't render, is reported drawn; the
        // loading animation has played out, so the look is shown and its button opens the cart.
        RecommendImageListener(screen, 1).onResourceReady(ColorDrawable(), Any(), null, DataSource.LOCAL, true)
        screen.viewModel.stateLive.value = GroupState.RECOMMEND
        screen.binding.layoutBtn.performClick()
        runUntil { screen.supportFragmentManager.findFragmentByTag("ShoppingCart")?.isResumed == true }
        val cart = screen.supportFragmentManager.findFragmentByTag("ShoppingCart") as ShopOwner
        cart.binding.root.findViewById<android.view.View>(mobi.elmerio.selvolix.R.id.action_layout).performClick()
        runUntil { screen.isFinishing }
        assertTrue(PurchaseStore.isPurchased("selvolixBackground", "2"))
        // The whole look is bought at 80 % of its price.
        assertEquals(coins - (price * 0.8).toInt(), PurchaseStore.getStarCount())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theLooksBackClosesItAndItsBackgroundDoesNot() {
        val screen = openFittedSuitLook()
        screen.binding.closeButton.performClick()
        assertTrue(!screen.isFinishing)
        assertTrue(screen.binding.ivBack.isShown)
        screen.binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
