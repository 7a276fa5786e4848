/*
 * Robolectric tests that drive the DIY sticker editor through its element pager and Done button,
 * then check the canvas shapes, the saved database row and the rendered picture. One server is
 * started before any test and shared by all of them. Tests reach the editor either by building
 * ZalbeTecActivity directly or through editorFromTheStickerTab, which logs in on the home screen
 * and follows the intent the DIY button starts. RecyclerViews are measured and laid out by hand so
 * their cells can be clicked, and idle and waitFor pump the main looper while the app's background
 * work finishes.
 */
package mobi.elmerio.selvolix.zalbetec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils
import app.diy.sticker.ViewModelDelegate
import app.util6.Analytics2
import com.google.gson.JsonObject
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo
import app.issue.IssueBridge
import app.privario.EditorViewHolder
import app.clothes2.ClothesSelectionState
import app.sticker.source.ZalbeTecImageSource
import app.shape.EditableShape
import app.shape.ShapeType
import app.coin.ui.ZalbeTecDbProvider
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.openHomeLoggedIn
import testing.waitFor
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * The DIY sticker editor (its GL canvas runs on the EGL and GPU stand-ins): a sticker made on the default background is
 * saved; opened from the sticker tab's DIY button it takes the user's avatar, and two emojis give it two faces; a text is
 * drawn in the chosen font; a background picked on its page is the saved sticker's background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp", shadows = [ShadowGpuGles20::class])
class ZalbeTecTest {
    companion object {
        lateinit var server: AppServerStandIn
        /**
         * Runs once for the class, so every test talks to this one server; settings made on it,
         * such as resourceRoot in the first test, stay for the tests after it, since nothing here
         * resets them.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Each round advances the main looper by 100 ms and then checks until, so the looper always
     * runs at least once; after 600 rounds (60 s of looper time, about 30 s of real sleep) it
     * returns without failing, unlike waitFor, and the assertion that follows reports the failure.
     */
    private fun idle(until: () -> Boolean) { for (i in 0 until 600) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (until()) return; Thread.sleep(50) } }

    @Test
    fun aDiyStickerOnTheDefaultBackgroundIsSaved() {
        // A temporary folder with a 20×20 PNG at the path the background page loads from, so the
        // page has an image to show without network files.
        val cdn = Files.createTempDirectory("cdn").toFile()
        File(cdn, "res/pato/common").mkdirs()
        File(cdn, "res/pato/common/default_common_0.png").outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.resourceRoot = cdn
        val a = Robolectric.buildActivity(ZalbeTecActivity::class.java).setup().visible().get()
        a.binding.diyElementContainer.pager.currentItem = 2
        // The page fragment is found by its KEY_PAGE_TYPE argument; the wait also needs its view,
        // because requireView below throws while the view is still null.
        idle { a.supportFragmentManager.fragments.any { it.arguments?.getString("KEY_PAGE_TYPE") == "diy_element_background" && it.view != null } }
        val page = a.supportFragmentManager.fragments.first { it.arguments?.getString("KEY_PAGE_TYPE") == "diy_element_background" }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        // findViewHolderForAdapterPosition only returns holders for laid-out rows, so the list is
        // sized by hand to 1080×600 before any cell is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 600)
        val done = a.binding.zalbeTecTitleBar.doneButton
        var rows: List<*>? = null
        // observeForever keeps rows updated as the table changes, so the count taken here is
        // compared with the count after Done.
        ZalbeTecDbProvider().database.zalbeTecDao().getAll().observeForever { rows = it }
        idle { rows != null }
        val before = rows!!.size
        // The first pick is the history's starting point; the second one can be undone, which enables done.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // About two seconds of looper time after the first pick, so it is recorded before the
        // second pick is made.
        for (i in 0 until 20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle { done.isEnabled }
        assertTrue(done.isEnabled)
        done.performClick()
        idle { rows!!.size > before }
        // Exactly one new row: a double save would fail here.
        assertEquals(before + 1, rows!!.size)
    }

    @Test
    fun theStickerTabsDiyButtonOpensTheEditorOnTheUsersAvatar() {
        val a = editorFromTheStickerTab()
        val avatar = EditorViewHolder.getInstance().currentAvatarInfo.avatarName
        // The editor's selected theme must come to name the same avatar that the home screen
        // stored as current.
        waitFor("the user's avatar") { ViewModelDelegate(a).viewModel.value.selectedTheme.value?.avatarName == avatar }
    }

    /**
     * NATIVE graphics mode makes Robolectric really draw pixels, without which the two text
     * bitmaps below could not differ.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTextIsDrawnInTheChosenFont() {
        val a = Robolectric.buildActivity(ZalbeTecActivity::class.java).setup().visible().get()
        a.binding.diyElementContainer.pager.currentItem = 3
        // The text-colour row under the tabs; it is shown on page 3 and is a different list from
        // the font page below.
        val colors = a.binding.diyElementContainer.list
        idle { (colors.adapter?.itemCount ?: 0) > 0 }
        colors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)); colors.layout(0, 0, 1080, 200)
        colors.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // first does not wait: if the font page is not yet among the fragments it throws
        // NoSuchElementException.
        val page = a.supportFragmentManager.fragments.first { it.arguments?.getString("KEY_PAGE_TYPE") == "diy_element_text_font" }
        val fonts = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idle { (fonts.adapter?.itemCount ?: 0) > 0 }
        fonts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); fonts.layout(0, 0, 1080, 600)
        // Read again at each call, taking the bitmap of the last DIY_TEXT shape, so a call after
        // each font tap sees the redrawn text; it throws if the canvas has no text shape.
        val text = { a.binding.diyEditContainer.shapeContainer.shapes.map { (it as EditableShape).extras }.last { it.shapeType == ShapeType.DIY_TEXT }.data["shape_bitmap"] as Bitmap }
        // montserrat, then bevan (sticker_diy.yaml's first and third font)
        fonts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val montserrat = text()
        fonts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // sameAs compares size and pixels, so the test passes only if the second font changes the
        // drawing.
        assertFalse(montserrat.sameAs(text()))
    }

    /** The text-colour row shows under the tabs on the Text page; on the Emoji page it slides up behind the tabs by its height and the pages start right under the tabs. */
    @Test
    fun theTextColourRowLeavesTheEmojiPage() {
        val c = editorFromTheStickerTab().binding.diyElementContainer
        c.tabs.getTabAt(3)!!.view.performClick()
        // One second of looper time lets the row's slide finish before positions are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(c.tabs.bottom, c.list.top)
        c.tabs.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Slid up by its own height: a row of height h moves its top from tabs.bottom to
        // tabs.bottom − h, so its bottom lands on tabs.bottom.
        assertEquals(c.tabs.bottom, c.list.bottom)
        assertEquals(c.tabs.bottom, c.pager.top)
    }

    /** Saves the editor's sticker with Done once it is enabled: the row it adds. */
    private fun saveWithDone(a: ZalbeTecActivity): ZalbeTecDbInfo {
        var rows: List<ZalbeTecDbInfo>? = null
        ZalbeTecDbProvider().database.zalbeTecDao().getAll().observeForever { rows = it }
        waitFor("the saved rows") { rows != null }
        // The count before saving; last() below is then taken as the new row, so this relies on
        // getAll listing the newest row last.
        val before = rows!!.size
        waitFor("done enabled") { a.binding.zalbeTecTitleBar.doneButton.isEnabled }
        a.binding.zalbeTecTitleBar.doneButton.performClick()
        waitFor("the new row") { rows!!.size > before }
        return rows!!.last()
    }

    /** The editor as the sticker tab's DIY button opens it (for [avatar] when given), once the user's avatar stands on its canvas. */
    private fun editorFromTheStickerTab(avatar: ClothesSelectionState? = null): ZalbeTecActivity {
        // Turns the DIY switch on for this key and waits until the app has read it, before the
        // home screen is opened.
        StandInIssues.set("issue-84rt01hkf", "enable_diy", true)
        waitFor("the A/B source") { IssueBridge.enabled }
        val main = openHomeLoggedIn()
        // openHomeLoggedIn has already stored a default avatar; a given one replaces it both in
        // storage and as the current avatar.
        avatar?.let { EditorViewHolder.saveAvatarInfo(it); EditorViewHolder.getInstance().updateAvatarInfo(it) }
        main.findViewById<View>(R.id.sticker).performClick()
        ShadowLooper.idleMainLooper()
        // Only the sticker tab's first open needs the switch.
        StandInIssues.clear()
        // Empties the queue of started activities, so the next nextStartedActivity is the one the
        // DIY tap starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.diy_sticker_main_image).performClick()
        // Built from that intent, so the editor gets the extras the DIY button sent.
        val a = Robolectric.buildActivity(ZalbeTecActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        // A DIY_EMOTION shape marks the avatar being on the canvas.
        waitFor("the avatar on the canvas") { a.binding.diyEditContainer.shapeContainer.shapes.any { (it as EditableShape).extras.shapeType == ShapeType.DIY_EMOTION } }
        return a
    }

    /** The editor's element page [index] (0 pose, 1 emoji, 2 background, 3 text, 4 sticker), laid out once its [cell] can be tapped. */
    private fun elementList(a: ZalbeTecActivity, index: Int, type: String, cell: Int = 0): RecyclerView {
        a.binding.diyElementContainer.pager.currentItem = index
        idle { a.supportFragmentManager.fragments.any { it.arguments?.getString("KEY_PAGE_TYPE") == type && it.view != null } }
        val list = a.supportFragmentManager.fragments.first { it.arguments?.getString("KEY_PAGE_TYPE") == type }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Lays the list out again on every round, since items may arrive after the first layout;
        // cell lets a caller wait for a later position, such as 3 on the background page.
        idle { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 600); list.findViewHolderForAdapterPosition(cell)?.itemView?.isClickable == true }
        return list
    }

    @Test
    fun aStickerSavedWithoutABackgroundTapKeepsTheShownBackgroundAndTheAvatar() {
        val a = editorFromTheStickerTab()
        elementList(a, 4, "diy_element_sticker").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A DIY_SIMPLE shape marks the picked sticker on the canvas.
        waitFor("the sticker on the canvas") { a.binding.diyEditContainer.shapeContainer.shapes.any { (it as EditableShape).extras.shapeType == ShapeType.DIY_SIMPLE } }
        // The saved sticker's files sit in the folder named by the new row's uuid.
        val folder = File(AvatarUtils.getSelvolixDir(), ".dito/" + saveWithDone(a).uuid)
        assertTrue(File(folder, "background.png").isFile)
        // The picture's reader (ZalbeTecImageSource) finds the avatar's pose and place in zalbeTec.json.
        val json = com.google.gson.Gson().fromJson(File(folder, "zalbeTec.json").readText(), JsonObject::class.java)
        assertEquals("yato/sticker/hello_1.yaml", Analytics2.parseAvatarPose(json)!!.pose.name)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoEmojisFromTheEmojiTabGiveTwoFacesInTheSavedSticker() {
        // Two full runs, each on a fresh editor with the loaded avatar: pick 0 then pick 1.
        val pictures = (0..1).map { pick ->
            val a = editorFromTheStickerTab(ClothesSelectionState.load(true))
            elementList(a, 1, "diy_element_emoji").findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
            waitFor("the avatar with its emoji") {
                // Cell position pick holds the emoji with id pick + 1, so position 0 gives id 1
                // and position 1 gives id 2.
                a.binding.diyEditContainer.shapeContainer.shapes.any { (it as EditableShape).extras.let { x -> x.shapeType == ShapeType.DIY_EMOTION && x.emojiData?.id == pick + 1 } }
            }
            assertEquals(pick + 1, ViewModelDelegate(a).viewModel.value.emojiSelection.value!!.id)
            val row = saveWithDone(a)
            // The saved sticker's picture as the sticker page and its share draw it.
            val file = File.createTempFile("diy", ".png").apply { delete() }
            ZalbeTecImageSource(EditorViewHolder.getInstance().currentAvatarInfo, row, file.path).openStream().use { it.readBytes() }
        }
        // contentEquals compares the two rendered files byte by byte.
        assertFalse(pictures[0].contentEquals(pictures[1]))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBackgroundPickedOnTheBackgroundPageIsInTheSavedSticker() {
        val a = editorFromTheStickerTab(ClothesSelectionState.load(true))
        // the third of sticker_diy.yaml's backgrounds (after the default): background_mint.png
        elementList(a, 2, "diy_element_background", 3).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The cell at position 3 carries background id 3.
        waitFor("the background on the canvas") { ViewModelDelegate(a).viewModel.value.backgroundSelection.value?.id == 3 }
        val file = File.createTempFile("diy", ".png").apply { delete() }
        ZalbeTecImageSource(EditorViewHolder.getInstance().currentAvatarInfo, saveWithDone(a), file.path).openStream().use { it.readBytes() }
        // 0xFF81C784 is a Long literal in Kotlin because it is larger than Int.MAX_VALUE; toInt
        // gives the signed Int that getPixel returns.
        assertEquals(0xFF81C784.toInt(), BitmapFactory.decodeFile(file.path).getPixel(5, 5))
    }
}
