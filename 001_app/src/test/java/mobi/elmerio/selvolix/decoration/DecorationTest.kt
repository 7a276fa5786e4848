package mobi.elmerio.selvolix.decoration

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.coin.price.PurchaseStore
import app.decoration4.iconView
import decoration.style.DecorationStyleAdapter
import decoration.style.DecorationStyleViewHolder
import app.feature.ui.ClothesLockState
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertNull
import testing.openHomeLoggedIn
import testing.waitFor
import ui.dialog.InfoDialogFragment
import app.avatar.render.AvatarUtils
import app.databinding.PagerBinding
import app.decoration4.tvSave
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import decoration.style.DecorationStyleUIData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * The avatar background screen: a chosen background is shown selected, leaving asks to save or discard it, and saving
 * stores it; from home, a priced one is previewed, refused without the coins, bought with them, and home shows it.
 */
@RunWith(RobolectricTestRunner::class)
class DecorationTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** Each test's user is new (the stores are cached process-wide). */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aChosenBackgroundIsSelectedAndLeavingAsksToSaveIt() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val model = screen.viewModel.value
        val pick = (model.getBackgroundItems().value as List<DecorationStyleUIData>).first { !it.second.isSelected }
        model.onContentClick(pick)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue((model.getBackgroundItems().value as List<DecorationStyleUIData>).first { it.first == pick.first }.second.isSelected)

        screen.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val ask = screen.supportFragmentManager.findFragmentByTag("SaveBackground") as InfoDialogFragment
        assertFalse(screen.isFinishing)
        // The question offers Save and Discard; Discard leaves without saving.
        assertTrue(ask.leftButton!!.isShown && ask.rightButton!!.isShown)
        ask.rightButton!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun fromHomeAPricedBackgroundIsPreviewedRefusedThenBoughtByCoinsAndHomeShowsIt() {
        val main = openHomeLoggedIn()
        File(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getCurrentAvatarInfo()!!)).apply { parentFile!!.mkdirs(); ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB), "png", this) }
        main.findViewById<View>(R.id.imgv_background).performClick()
        val toScreen = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(DecorationActivity::class.java, toScreen.intent).setup().get()
        val binding = screen.uiDelegate.binding as PagerBinding
        val model = screen.viewModel.value
        binding.tabLayout.getTabAt(1)!!.view.performClick()
        val list = { lists(binding.root).firstOrNull { it.isShown && it.adapter is DecorationStyleAdapter && it.childCount == 3 } }
        waitFor("the backgrounds") { list() != null }
        // The priced background (the last), picked: the preview shows it.
        list()!!.getChildAt(2).performClick()
        waitFor("the pick's preview") { (model.getBackgroundItems().value as List<DecorationStyleUIData>)[2].second.isSelected && binding.iconView.drawable != null && !model.isLoading() }
        val price = (model.getBackgroundItems().value as List<DecorationStyleUIData>)[2].second.priceInfo.coins
        assertTrue(price > 0)
        PurchaseStore.addStars(-PurchaseStore.getStarCount())
        binding.tvSave.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("CoinInsufficientFragment"))
        assertFalse(screen.isFinishing || PurchaseStore.isPurchased("selvolixBackground", "3"))
        PurchaseStore.addStars(price)
        // Save takes one tap a second.
        Thread.sleep(1000)
        binding.tvSave.performClick()
        waitFor("the save") { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(PurchaseStore.isPurchased("selvolixBackground", "3"))
        assertEquals(0, PurchaseStore.getStarCount())
        // Back on home, the window shows the saved (merged) picture, and no view paints over it.
        shadowOf(main).receiveResult(toScreen.intent, shadowOf(screen).resultCode, null)
        assertTrue(main.window.decorView.background is BitmapDrawable)
        assertNull((main.findViewById<View>(R.id.fragmentContainer).parent as View).background)
        assertNull(main.findViewById<View>(R.id.top_icon).background)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun fromHomeEachBackgroundCellShowsItsPictureAndAPricedOneItsPrice() {
        val main = openHomeLoggedIn()
        main.findViewById<View>(R.id.imgv_background).performClick()
        val screen = Robolectric.buildActivity(DecorationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val binding = screen.uiDelegate.binding as PagerBinding
        binding.tabLayout.getTabAt(1)!!.view.performClick()
        val list = { lists(binding.root).firstOrNull { it.isShown && it.adapter is DecorationStyleAdapter && it.childCount == 3 } }
        waitFor("the background cells") { list() != null && !screen.viewModel.value.isLoading() }
        val cells = (0 until 3).map { list()!!.getChildViewHolder(list()!!.getChildAt(it)) as DecorationStyleViewHolder }
        // Four cells a row: each picture takes most of its quarter of the list.
        waitFor("the pictures") { cells.all { it.ivItem.drawable != null && it.ivItem.width > list()!!.width / 8 } }
        // Loaded, no cell spins; a cell still to be bought by coins shows its price.
        val states = (screen.viewModel.value.getBackgroundItems().value as List<DecorationStyleUIData>).map { it.second }
        cells.forEachIndexed { i, cell ->
            assertFalse(cell.loading.isShown)
            if (states[i].priceType == ClothesLockState.COIN) assertEquals(states[i].priceInfo.coins.toString(), cell.price.text.toString())
            assertEquals(states[i].priceType == ClothesLockState.COIN, cell.price.isShown)
        }
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v) + (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aNewUserSeesBackground1SelectedAndSavingItBackStoresItAndMergesItsPicture() {
        val main = openHomeLoggedIn()
        // The saved avatar's picture, as the editor leaves it.
        File(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getCurrentAvatarInfo()!!)).apply { parentFile!!.mkdirs(); ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB), "png", this) }
        main.findViewById<View>(R.id.imgv_background).performClick()
        val screen = Robolectric.buildActivity(DecorationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val model = screen.viewModel.value
        val items = { model.getBackgroundItems().value as List<DecorationStyleUIData>? }
        waitFor("the backgrounds") { items()?.isNotEmpty() == true && !model.isLoading() }
        // Background 1, the default the app stores for a new user, is the one marked.
        assertEquals(listOf(true, false, false), items()!!.map { it.second.isSelected })
        val icon = items()!![0].decorationStyleContent.icon
        for (i in listOf(1, 0)) waitFor("background ${i + 1}") { if (!items()!![i].second.isSelected) model.onContentClick(items()!![i]); items()!![i].second.isSelected && !model.isLoading() }

        (screen.uiDelegate.binding as PagerBinding).tvSave.performClick()
        waitFor("the save") { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(icon, PreferenceUtils.getString("decoration_sp", "backgroundUrl", null))
        // The saved picture has the colour of the art its cell shows (background 1 is drawn from a bundled picture).
        fun rgb(file: String) = ImageIO.read(File(file)).getRGB(0, 0).let { c -> listOf(c shr 16 and 255, c shr 8 and 255, c and 255) }
        val cellArt = rgb("stubs/standin/server/cdn/res/pato/decoration/preview/$icon")
        val saved = rgb(AvatarUtils.getBgCacheFilePath(icon, ""))
        assertTrue("$icon: $cellArt, saved $saved", cellArt.zip(saved).all { (a, b) -> Math.abs(a - b) <= 2 })
    }
}
