/*
 * Drives the decoration activity with Robolectric, either built directly after saving an empty
 * avatar or started from home's background button using the intent home passed to
 * startActivityForResult; one test enables an experiment that gives the page its room layout.
 * Tests change and read selection through the view model's background items, pairs whose second
 * part holds selection and price, or by clicking RecyclerView cells found by walking the view
 * tree, waiting on the model's loading flag between picks. Saving finishes the screen with a
 * result that is handed back to home with receiveResult, after which home's window background and
 * the stored preferences are checked. Preference caches are cleared before each test so each one
 * starts as a new user.
 */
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
import app.databinding.BaseCoinAnimBinding
import app.decoration4.changeFloor
import app.decoration4.changeLeft
import app.decoration4.changeRight
import app.decoration4.changeWall
import app.decoration4.recyclerView
import app.decoration4.tvSave
import app.decoration4.rightIv
import app.decoration4.wallIv
import app.issue.IssueBridge
import standin.testsolution.StandInIssues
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
import org.robolectric.annotation.GraphicsMode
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
        /**
         * Starts the server once and points the app at it before any test builds an activity.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** Each test's user is new (the stores are cached process-wide). */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aChosenBackgroundIsSelectedAndLeavingAsksToSaveIt() {
        // An empty selection state is saved and made the current avatar, so the screen opens with
        // an avatar to dress.
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        // Two seconds of looper time let the screen load its backgrounds before the list is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val model = screen.viewModel.value
        // The list's value is cast without a check, hence the @Suppress; the first unselected item
        // is taken so the click is a real change.
        val pick = (model.getBackgroundItems().value as List<DecorationStyleUIData>).first { !it.second.isSelected }
        model.onContentClick(pick)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The item is found again by its first part in the list as it is now, since selection is
        // read from the current value.
        assertTrue((model.getBackgroundItems().value as List<DecorationStyleUIData>).first { it.first == pick.first }.second.isSelected)

        // Back with an unsaved change opens the SaveBackground dialog instead of finishing.
        screen.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val ask = screen.supportFragmentManager.findFragmentByTag("SaveBackground") as InfoDialogFragment
        assertFalse(screen.isFinishing)
        // The question offers Save and Discard; Discard leaves without saving.
        assertTrue(ask.leftButton!!.isShown && ask.rightButton!!.isShown)
        ask.rightButton!!.performClick()
        assertTrue(screen.isFinishing)
        // The right button discards: the screen finishes with RESULT_CANCELED, so home is told
        // nothing was saved.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun fromHomeAPricedBackgroundIsPreviewedRefusedThenBoughtByCoinsAndHomeShowsIt() {
        val main = openHomeLoggedIn()
        // Writes a transparent 40×60 PNG at the avatar's item path, creating its folders, so
        // saving has an avatar picture to merge with the background.
        File(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getCurrentAvatarInfo()!!)).apply { parentFile!!.mkdirs(); ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB), "png", this) }
        main.findViewById<View>(R.id.imgv_background).performClick()
        // The started intent is kept so it both builds the screen and, later, delivers the result
        // back to home.
        val toScreen = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(DecorationActivity::class.java, toScreen.intent).setup().get()
        val binding = screen.uiDelegate.binding as PagerBinding
        val model = screen.viewModel.value
        // Tab 1 holds the backgrounds.
        binding.tabLayout.getTabAt(1)!!.view.performClick()
        // Finds the visible list whose adapter is the style adapter and which has three children;
        // a lambda, so each call walks the tree again while views are rebuilt during loading.
        val list = { lists(binding.root).firstOrNull { it.isShown && it.adapter is DecorationStyleAdapter && it.childCount == 3 } }
        waitFor("the backgrounds") { list() != null }
        // The priced background (the last), picked: the preview shows it.
        list()!!.getChildAt(2).performClick()
        // Waits until item 2 is marked, the preview has a drawable and loading is over, so the
        // price below is read from a loaded state.
        waitFor("the pick's preview") { (model.getBackgroundItems().value as List<DecorationStyleUIData>)[2].second.isSelected && binding.iconView.drawable != null && !model.isLoading() }
        val price = (model.getBackgroundItems().value as List<DecorationStyleUIData>)[2].second.priceInfo.coins
        assertTrue(price > 0)
        // Adding minus the current balance brings it to exactly zero, whatever earlier tests left.
        PurchaseStore.addStars(-PurchaseStore.getStarCount())
        binding.tvSave.performClick()
        ShadowLooper.idleMainLooper()
        // With no coins, Save shows the insufficient-coins dialog instead of finishing.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("CoinInsufficientFragment"))
        assertFalse(screen.isFinishing || PurchaseStore.isPurchased("selvolixBackground", "3"))
        // Adding exactly the price means a successful purchase leaves a balance of 0, as checked
        // below.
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
        // The window's decor view holds the merged bitmap, and the container's parent and the top
        // icon have no background to cover it.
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
        // View holders are taken in child order, matching items 0 to 2 of the model's list.
        val cells = (0 until 3).map { list()!!.getChildViewHolder(list()!!.getChildAt(it)) as DecorationStyleViewHolder }
        // Four cells a row: each picture takes most of its quarter of the list.
        waitFor("the pictures") { cells.all { it.ivItem.drawable != null && it.ivItem.width > list()!!.width / 8 } }
        // Loaded, no cell spins; a cell still to be bought by coins shows its price.
        val states = (screen.viewModel.value.getBackgroundItems().value as List<DecorationStyleUIData>).map { it.second }
        cells.forEachIndexed { i, cell ->
            assertFalse(cell.loading.isShown)
            // A coin-locked cell shows its coin amount as text; every other cell must hide its
            // price view.
            if (states[i].priceType == ClothesLockState.COIN) assertEquals(states[i].priceInfo.coins.toString(), cell.price.text.toString())
            assertEquals(states[i].priceType == ClothesLockState.COIN, cell.price.isShown)
        }
    }

    /**
     * Collects every RecyclerView under a view, depth-first, including lists nested inside lists;
     * any other leaf adds nothing.
     */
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
        // The cast is nullable so the wait below can run before the list has a value.
        val items = { model.getBackgroundItems().value as List<DecorationStyleUIData>? }
        waitFor("the backgrounds") { items()?.isNotEmpty() == true && !model.isLoading() }
        // Background 1, the default the app stores for a new user, is the one marked.
        assertEquals(listOf(true, false, false), items()!!.map { it.second.isSelected })
        // The default's icon name is kept to compare with what Save stores.
        val icon = items()!![0].decorationStyleContent.icon
        // Picks background 2 and then background 1 again, clicking only while unselected and
        // retrying inside the wait, so the page has an edit to save yet ends on the default.
        for (i in listOf(1, 0)) waitFor("background ${i + 1}") { if (!items()!![i].second.isSelected) model.onContentClick(items()!![i]); items()!![i].second.isSelected && !model.isLoading() }

        (screen.uiDelegate.binding as PagerBinding).tvSave.performClick()
        waitFor("the save") { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Save stores the selected icon name under backgroundUrl in the decoration_sp preferences.
        assertEquals(icon, PreferenceUtils.getString("decoration_sp", "backgroundUrl", null))
        // The saved picture has the colour of the art its cell shows (background 1 is drawn from a bundled picture).
        fun rgb(file: String) = ImageIO.read(File(file)).getRGB(0, 0).let { c -> listOf(c shr 16 and 255, c shr 8 and 255, c and 255) }
        val cellArt = rgb("stubs/standin/server/cdn/res/pato/decoration/preview/$icon")
        val saved = rgb(AvatarUtils.getBgCacheFilePath(icon, ""))
        // Every channel may differ by at most 2; the failure message names the icon and both
        // colours.
        assertTrue("$icon: $cellArt, saved $saved", cellArt.zip(saved).all { (a, b) -> Math.abs(a - b) <= 2 })
    }

    /** In the room group, the room editor lists each slot's items; its picks are saved into the room home shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheRoomGroupPickedWallFloorAndFrameAreSavedIntoHomesRoomAndMarkedAgain() {
        // Sets enable_test for this experiment key; with it, the page binding is the room layout
        // cast below, and the finally block clears it.
        StandInIssues.set("issue-84rszygfr", "enable_test", true)
        try {
            waitFor("the A/B test source") { IssueBridge.enabled }
            val main = openHomeLoggedIn()
            File(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getCurrentAvatarInfo()!!)).apply { parentFile!!.mkdirs(); ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB), "png", this) }
            main.findViewById<View>(R.id.imgv_background).performClick()
            val toScreen = shadowOf(main).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(DecorationActivity::class.java, toScreen.intent).setup().get()
            // A new user's defaults are marked; another wall and floor and the right frame are picked.
            assertEquals(listOf("wall_home.webp", "floor_home.webp", "selvolix_default_common_0.png", "selvolix_default_common_0.png"),
                roomMarks(screen, listOf("wall_2.png", "floor_2.png", "top_1.png", null)))
            // The page's preview shows the right frame in the room where Save draws it (room units from the wall's corner).
            val page = screen.uiDelegate.binding as BaseCoinAnimBinding
            // Window positions, as [x, y], of the wall image and of the right frame.
            val (wall, frame) = listOf(page.wallIv, page.rightIv).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
            // One room unit in pixels: the wall's drawn width, its width times its parent's
            // horizontal scale, divided by 2800; a 1400-pixel wall at scale 0.5 gives 0.25 pixels
            // per unit.
            val unit = page.wallIv.width * (page.wallIv.parent as View).scaleX / 2800
            val at = listOf((frame[0] - wall[0]) / unit, (frame[1] - wall[1]) / unit)
            // The frame's offset from the wall's corner, in units, must lie within 30 of (2260,
            // 40) on each axis.
            assertTrue("right frame at $at", page.rightIv.drawable != null && Math.abs(at[0] - 2260) <= 30 && Math.abs(at[1] - 40) <= 30)
            PurchaseStore.addStars(600)
            (screen.uiDelegate.binding as BaseCoinAnimBinding).tvSave.performClick()
            waitFor("the save") { screen.isFinishing }
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
            shadowOf(main).receiveResult(toScreen.intent, shadowOf(screen).resultCode, null)
            // The room bitmap is set on home's window after the result arrives, so the test waits
            // for it.
            waitFor("home's room") { main.window.decorView.background is BitmapDrawable }
            // Home's room has the wall's colour, and the right frame on its side (top 40, left 2260 of 2800x2700).
            val room = (main.window.decorView.background as BitmapDrawable).bitmap
            fun near(file: String, x: Float, y: Float) = ImageIO.read(File("stubs/standin/server/cdn/res/pato/decoration/$file")).getRGB(0, 0)
                .let { a -> room.getPixel((room.width * x).toInt(), (room.height * y).toInt()).let { b -> (0..16 step 8).all { Math.abs((a shr it and 255) - (b shr it and 255)) <= 2 } } }
            assertTrue(near("wall_2.png", .3f, .5f) && near("top_1.png", .9f, .08f))
            main.findViewById<View>(R.id.imgv_background).performClick()
            val again = Robolectric.buildActivity(DecorationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
            // Reopened, the page marks the saved wall, floor and right frame, while the left frame
            // keeps its default; null picks tap nothing.
            assertEquals(listOf("wall_2.png", "floor_2.png", "top_1.png", "selvolix_default_common_0.png"), roomMarks(again, listOf(null, null, null, null)))
        } finally {
            StandInIssues.clear()
        }
    }

    /** Each slot's marked item, from its button (wall, right frame, left frame, floor), after tapping its pick. */
    private fun roomMarks(screen: DecorationActivity, picks: List<String?>): List<String> {
        // For each slot, in the order wall, floor, right frame, left frame, clicks its button,
        // waits for its items, records the marked icon and then taps the pick, if any, until it is
        // selected.
        val binding = screen.uiDelegate.binding as BaseCoinAnimBinding
        val list = binding.recyclerView
        val items = { (list.adapter as DecorationStyleAdapter).currentList }
        val slots = listOf("decoration_wall" to binding.changeWall, "decoration_floor" to binding.changeFloor,
            "decoration_top_right" to binding.changeRight, "decoration_bottom_left" to binding.changeLeft)
        return slots.zip(picks).map { (slot, pick) ->
            slot.second.performClick()
            // The first item's flagInfo matching the slot key shows the list has switched to this
            // slot; childCount equal to the item count means every item has a bound child view for
            // getChildAt below.
            waitFor(slot.first) { items().firstOrNull()?.first?.flagInfo == slot.first && list.childCount == items().size && !screen.viewModel.value.isLoading() }
            // Read before the pick is tapped, so the result reports what the page showed on
            // opening.
            val marked = items().first { it.second.isSelected }.first.icon
            val at = items().indexOfFirst { it.first.icon == pick }
            // The click is repeated inside the wait until the model marks the pick and loading is
            // over.
            if (pick != null) waitFor(pick) { if (!items()[at].second.isSelected) list.getChildAt(at).performClick(); items()[at].second.isSelected && !screen.viewModel.value.isLoading() }
            marked
        }
    }
}
