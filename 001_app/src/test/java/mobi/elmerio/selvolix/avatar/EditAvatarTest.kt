package mobi.elmerio.selvolix.avatar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.avatar.render.AvatarUtils
import androidx.recyclerview.widget.RecyclerView
import app.coin.price.DiamondCounter
import app.coin.price.PurchaseStore
import app.privario.EditorViewHolder
import app.shoppingcart.ShoppingCartDialog
import app.shoppingcart.ShoppingCartUIData
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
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

/**
 * Editing in the face and clothes editor: picking an item, undo and redo, a colour; a paid item with
 * too few and with enough coins; the clothes editor from the home screen, and a suit bought there. On a phone's screen: below
 * the avatar, the tabs, colours and suits leave the item pages no room on Robolectric's smaller default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditAvatarTest {

    companion object {
        /** The CDN stand-in serves the unit art, which a picked item waits for before it applies. */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Each test gets a new application and main looper queue, but Glide's singleton outlives it: a cell's
     * load still decoding when a test ends would post its result into the next test's looper, into the
     * previous test's engine and views. Ending Glide (its executors shut down) starts the next test afresh.
     */
    @After fun endGlide() { Glide.tearDown() }

    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 1200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    private fun openEditor(girl: Boolean = false): CreateAvatarActivity {
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java,
            Intent().putExtra("is_create_first_avatar", true)).setup().get()
        if (girl) gender.onGirlClick(null) else gender.onBoyClick(null)
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onManualClick(null)
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(option).nextStartedActivity).setup().get()
        runUntil { editor.clothesConfig != null && editor.progressContainer!!.visibility != View.VISIBLE }
        return editor
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The item list of the page the pager shows (page i lies i pager widths along). */
    private fun shownPage(editor: CreateAvatarActivity) = editor.viewPager!!.let { pager ->
        lists(pager).firstOrNull { (it.parent as View).left == pager.currentItem * pager.width } }

    /** The colour row shows the face's two colours (the hair's two show on the hair tab). */
    private fun faceColoursShown(editor: CreateAvatarActivity) = editor.colorRecycler!!.childCount == 2 &&
        (editor.colorRecycler!!.adapter as ui.adapter.ItemAdapter).currentList.all { it.item.unitType == "face" }

    private fun selection(editor: CreateAvatarActivity) = editor.currentAvatarInfo!!.unitMap!!.mapValues { it.value?.itemId }

    @Test
    fun pickingAnItemThenUndoAndRedo() {
        val editor = openEditor()
        val before = selection(editor)
        val pager = editor.viewPager!!
        runUntil { lists(pager).any { it.childCount > 1 } }
        val list = lists(pager).first { it.childCount > 1 }
        list.getChildAt(list.childCount - 1).performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        val picked = selection(editor)
        assertNotEquals(before, picked)
        editor.undoButton!!.performClick()
        runUntil { editor.redoButton!!.isEnabled && !editor.isApplying }
        assertEquals(before, selection(editor))
        editor.redoButton!!.performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.isApplying }
        assertEquals(picked, selection(editor))
    }

    /** The preview shows the avatar's layers on open; a picked face redraws the face's layer only. */
    @Test
    fun thePreviewDrawsTheAvatarAndRedrawsAPick() {
        val editor = openEditor()
        runUntil { editor.isAvatarLoaded() }
        val layers = editor.avatarView!!.findViewById<ViewGroup>(R.id.avatar_custom_units_layer)
        fun pictures() = (0 until layers.childCount).map { layers.getChildAt(it) as ImageView }
            .associate { it.tag to (it.drawable as BitmapDrawable?)?.bitmap }
        val before = pictures()
        assertTrue(before.toString(), before.keys.containsAll(listOf("face", "hair", "tops", "pants")) && null !in before.values)
        // The whole figure fits the view: each layer is the avatar's canvas, drawn no higher than the view.
        assertTrue(before.values.all { it!!.height <= editor.avatarView!!.height })
        runUntil { lists(editor.viewPager!!).any { it.childCount > 1 } }
        lists(editor.viewPager!!).first { it.childCount > 1 }.let { it.getChildAt(it.childCount - 1).performClick() }
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        val after = pictures()
        assertNotSame(before["face"], after["face"])
        assertSame(before["hair"], after["hair"])
    }

    @Test
    fun aTappedColourSwatchColoursTheFace() {
        val editor = openEditor()
        val colours = editor.colorRecycler!!
        runUntil { faceColoursShown(editor) }
        assertEquals(1, editor.currentAvatarInfo!!.unitMap!!["face"]!!.colorId)
        colours.getChildAt(1).performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        assertEquals(2, editor.currentAvatarInfo!!.unitMap!!["face"]!!.colorId)
        // The face's layer is drawn in colour 2's layer of the art-style config (its middle: the canvas's 260, 282).
        val face = (editor.avatarView!!.findViewWithTag<ImageView>("face").drawable as BitmapDrawable).bitmap
        assertEquals(0xFF8D5524.toInt(), face.getPixel(face.width * 260 / 720, face.height * 282 / 1080))
    }

    /** The face cells show the avatar wearing each face, and draw it again in a picked colour. */
    @Test
    fun theFaceCellsShowTheAvatarWearingEachFace() {
        val editor = openEditor()
        val faces = lists(editor.viewPager!!)[0]
        fun pictures() = (0 until faces.childCount).map { (faces.getChildAt(it).findViewById<ImageView>(R.id.feature_thumbnail).drawable as? BitmapDrawable)?.bitmap }
        runUntil { faces.childCount == 2 && null !in pictures() }
        val before = pictures()
        assertTrue(!before[0]!!.sameAs(before[1]))
        editor.colorRecycler!!.getChildAt(1).performClick()
        runUntil { !editor.avatarView!!.isBusy && null !in pictures() && !pictures()[0]!!.sameAs(before[0]) }
        assertTrue(!pictures()[0]!!.sameAs(before[0]))
    }

    /** The face editor's tabs show their own words: face's (the tab mapping's other picture) and hair's (its facialhair tab). */
    @Test
    fun theFaceEditorsTabsEachShowTheirOwnWord() {
        val editor = openEditor()
        val tabs = editor.featureRecycler!!
        runUntil { tabs.childCount == 4 }
        fun picture(view: View) = ((view as ImageView).drawable as BitmapDrawable).bitmap
        fun art(id: Int) = (editor.resources.getDrawable(id, null) as BitmapDrawable).bitmap
        assertTrue(picture(tabs.getChildAt(0)).sameAs(art(R.drawable.avatar_tab_adapter_img)))
        assertTrue(picture(tabs.getChildAt(1)).sameAs(art(R.drawable.facialhair_img)))
        assertTrue(!art(R.drawable.avatar_tab_adapter_img).sameAs(art(R.drawable.facialhair_img)))
    }

    /**
     * The face editor opens on the face; the catalogue's glasses and accessory follow face and hair as
     * tabs, and each tab opens its own page.
     */
    @Test
    fun theFaceEditorOpensOnTheFaceAndEachTabOnItsPage() {
        val editor = openEditor()
        val tabs = editor.featureRecycler!!
        runUntil { tabs.childCount == 4 && editor.colorRecycler!!.childCount == 2 }
        assertEquals(listOf("face", "facialhair", "glasses", "accessory"),
            (tabs.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.map { (it as app.imageholder.IconTabData).tabName })
        @Suppress("UNCHECKED_CAST")
        fun shown() = ((editor.viewPager!!.adapter as avatar.editor.AvatarPagerAdapter).data as List<avatar.editor.DiyPagerUiData>)[editor.viewPager!!.currentItem].groupType
        assertEquals("face", shown())
        for ((tab, page) in listOf(2 to "glasses", 3 to "accessory", 1 to "facialhair", 0 to "face")) {
            tabs.getChildAt(tab).performClick()
            runUntil { shown() == page }
            assertEquals(page, shown())
        }
    }

    /** A new avatar's second free hair and brown face colour are saved, and drawn in its saved picture. */
    @Test
    fun aNewAvatarSavesItsPickedHairAndColourInItsPicture() {
        val editor = openEditor()
        runUntil { faceColoursShown(editor) }
        editor.colorRecycler!!.getChildAt(1).performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        editor.featureRecycler!!.getChildAt(1).performClick()
        runUntil { editor.viewPager!!.currentItem == 1 && shownPage(editor)?.childCount == 2 }
        shownPage(editor)!!.getChildAt(1).performClick()
        runUntil { editor.currentAvatarInfo!!.unitMap!!["hair"]!!.styleId == 3 && !editor.avatarView!!.isBusy }
        editor.nextText!!.performClick()
        runUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val saved = EditorViewHolder.getInstance().getSelectedAvatarInfo()!!
        assertEquals(3, saved.unitMap!!["hair"]!!.styleId)
        // Hair 3's side reaches down beside the face (the canvas's 136, 226); the face below it is brown.
        val picture = BitmapFactory.decodeFile(AvatarUtils.getPatoItemPath(saved))
        assertEquals(0xFF5A3825.toInt(), picture.getPixel(136, 226))
        assertEquals(0xFF8D5524.toInt(), picture.getPixel(260, 338))
    }

    private var clothesEditor: org.robolectric.android.controller.ActivityController<CreateAvatarActivity>? = null

    /** Saves a first avatar (its coin gift), then opens the clothes editor from the home screen's fashion button. */
    /** Taps the editor's tab at this place in its row. */
    private fun openTab(editor: CreateAvatarActivity, tab: Int) {
        editor.featureRecycler!!.scrollToPosition(tab)
        runUntil { editor.featureRecycler!!.findViewHolderForAdapterPosition(tab) != null }
        editor.featureRecycler!!.findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
    }

    /** A saved new boy, then the editor that home's button opens. */
    private fun openFromHome(button: Int): CreateAvatarActivity {
        val first = openEditor()
        first.nextText!!.performClick()
        runUntil { shadowOf(first).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        main.findViewById<View>(button).performClick()
        return Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun openClothesEditor(girl: Boolean = false): CreateAvatarActivity {
        val first = openEditor(girl)
        first.nextText!!.performClick()
        runUntil { shadowOf(first).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        main.findViewById<View>(R.id.imgv_fashion).performClick()
        val toEditor = shadowOf(main).nextStartedActivity
        assertEquals(7, toEditor.getIntExtra("Source", 0))
        clothesEditor = Robolectric.buildActivity(CreateAvatarActivity::class.java, toEditor).setup()
        val editor = clothesEditor!!.get()
        // Its tabs: viparea, tops, pants, shoes, (a girl's jumpsuits,) suit, necklace, glasses, accessory (the row scrolls to
        // the suit it opens on).
        runUntil { editor.clothesConfig != null && editor.featureRecycler!!.adapter!!.itemCount == if (girl) 9 else 8 }
        return editor
    }

    @Test
    fun theClothesEditorFromHomeListsPicksAndSaves() {
        val editor = openClothesEditor()
        // The tops tab (the row scrolled back to it): all six tops are listed, the coin-priced ones too; the fifth (the
        // second free one) is picked.
        openTab(editor, 1)
        runUntil { shownPage(editor)?.childCount == 6 }
        shownPage(editor)!!.getChildAt(4).performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        assertEquals("boy_tops003", editor.currentAvatarInfo!!.clothesSelectMap["tops"])
        editor.nextText!!.performClick()
        runUntil { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("boy_tops003", EditorViewHolder.getInstance().getSelectedAvatarInfo()!!.clothesSelectMap["tops"])
    }

    /** A girl's tapped jumpsuit is worn in place of her top and pants, drawn on their layers; a top tapped then brings the pants back. */
    @Test
    fun aTappedJumpsuitIsWornInPlaceOfTopAndPants() {
        val editor = openClothesEditor(girl = true)
        fun worn() = editor.currentAvatarInfo!!.clothesSelectMap
        fun tab(i: Int, cells: Int) {
            openTab(editor, i)
            runUntil { shownPage(editor)?.childCount == cells }
        }
        tab(4, 3)
        shownPage(editor)!!.getChildAt(1).performClick()
        runUntil { worn()["jumpsuits"] != null && !editor.avatarView!!.isBusy }
        assertEquals(mapOf("jumpsuits" to "girl_jumpsuits002"), worn())
        // The preview's pants layer shows the Evening jumpsuit's purple at the legs (the art's 360, 950).
        val pants = (editor.avatarView!!.findViewById<ViewGroup>(R.id.avatar_custom_units_layer).findViewWithTag<ImageView>("pants")
            .drawable as BitmapDrawable).bitmap
        assertEquals(0xFF7B3FB8.toInt(), pants.getPixel(pants.width / 2, pants.height * 950 / 1080))
        tab(1, 6)
        shownPage(editor)!!.getChildAt(4).performClick()
        runUntil { worn()["jumpsuits"] == null && !editor.avatarView!!.isBusy }
        assertEquals(mapOf("tops" to "girl_tops003", "pants" to "girl_pants001"), worn())
    }

    /**
     * In the video group (issue-84rt00k18 style) the catalogue's Sneakers are video-locked: the cell opens the unlock page,
     * and a watched video unlocks them and puts them on, no coins taken.
     */
    @Test
    fun aVideoLockedUnitIsUnlockedByAWatchedVideoAndWorn() {
        standin.testsolution.StandInIssues.set("issue-84rt00k18", "style", "style1")
        try {
            testing.waitFor("the A/B test source") { app.issue.IssueBridge.enabled }
            val editor = openClothesEditor()
            val coins = PurchaseStore.getStarCount()
            openTab(editor, 3)
            runUntil { shownPage(editor)?.childCount == 2 }
            @Suppress("UNCHECKED_CAST")
            fun sneakers() = (shownPage(editor)!!.adapter as androidx.recyclerview.widget.ListAdapter<app.clothes.style.ClothesStyleItem, *>).currentList[1].state.priceType
            assertEquals(app.feature.ui.ClothesLockState.VIDEO_LOCKED, sneakers())
            com.applovin.mediation.ads.MaxRewardedAd.grantFill(true)
            shownPage(editor)!!.getChildAt(1).performClick()
            runUntil { editor.supportFragmentManager.findFragmentByTag("VideoUnlock")?.isResumed == true }
            val page = editor.supportFragmentManager.findFragmentByTag("VideoUnlock") as app.home.VideoUnlockFragment
            page.requireView().findViewById<View>(R.id.view_ad_view).performClick()
            // The video plays over the editor, which pauses and resumes around it.
            runUntil { page.adViewModel.isClicked }
            clothesEditor!!.pause().resume()
            runUntil { editor.currentAvatarInfo!!.clothesSelectMap["shoes"] == "boy_shoes002" && !editor.avatarView!!.isBusy }
            assertTrue(PurchaseStore.isVideoUnlocked("shoes", "boy_shoes002"))
            assertEquals("boy_shoes002", editor.currentAvatarInfo!!.clothesSelectMap["shoes"])
            // The cell reads the unlock record as it is written (off the main thread).
            runUntil { sneakers() == app.feature.ui.ClothesLockState.VIDEO_UNLOCKED }
            assertEquals(app.feature.ui.ClothesLockState.VIDEO_UNLOCKED, sneakers())
            assertEquals(coins, PurchaseStore.getStarCount())
        } finally {
            standin.testsolution.StandInIssues.clear()
            com.applovin.mediation.ads.MaxRewardedAd.grantFill(false)
            // The page preloads the next video: drop it, so later tests start with none ready.
            app.ads2.RewardedAdCache.rewardedAds.values.forEach { it.destroy() }
            app.ads2.RewardedAdCache.rewardedAds.clear()
        }
    }

    private fun has(picture: android.graphics.Bitmap?, colour: Int) = picture != null &&
        IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }.contains(colour)

    private fun previewLayers(editor: CreateAvatarActivity, type: String) = editor.avatarView!!.findViewById<ViewGroup>(R.id.avatar_custom_units_layer)
        .let { l -> (0 until l.childCount).map { l.getChildAt(it) as ImageView }.filter { it.tag == type }.map { (it.drawable as BitmapDrawable?)?.bitmap } }

    /** A worn pair of shoes shows at the feet in its own colour (High heels black, Sneakers teal): the preview's left and right shoe, the saved figure. */
    @Test
    fun wornShoesShowAtTheAvatarsFeet() {
        val editor = openClothesEditor()
        openTab(editor, 3)
        runUntil { shownPage(editor)?.childCount == 2 }
        for ((cell, colour) in listOf(0 to 0xFF111111.toInt(), 1 to 0xFF1ABC9C.toInt())) {
            shownPage(editor)!!.getChildAt(cell).performClick()
            fun worn() = (previewLayers(editor, "leftshoes") + previewLayers(editor, "rightshoes")).count { has(it, colour) }
            runUntil { worn() == 2 && !editor.avatarView!!.isBusy }
            assertEquals(2, worn())
        }
        editor.nextText!!.performClick()
        runUntil { editor.isFinishing }
        val picture = BitmapFactory.decodeFile(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getSelectedAvatarInfo()!!))
        assertEquals(0xFF1ABC9C.toInt(), picture.getPixel(208, 855))
        assertEquals(0xFF1ABC9C.toInt(), picture.getPixel(312, 855))
    }

    /** The beauty editor's blush cells show the avatar with their blush; a picked one shows on the cheeks in the preview and the saved figure. */
    @Test
    fun aPickedBlushShowsOnTheCheeks() {
        val editor = openFromHome(R.id.imgv_beauty)
        runUntil { editor.clothesConfig != null && shownPage(editor)?.childCount == 2 }
        val (blush1, blush2) = 0xFFFF69B4.toInt() to 0xFFF08080.toInt()
        fun cell(i: Int) = (shownPage(editor)!!.getChildAt(i).findViewById<ImageView>(R.id.feature_thumbnail).drawable as BitmapDrawable?)?.bitmap
        runUntil { has(cell(0), blush1) && has(cell(1), blush2) }
        assertTrue(has(cell(0), blush1) && has(cell(1), blush2))
        shownPage(editor)!!.getChildAt(0).performClick()
        runUntil { previewLayers(editor, "blush").any { has(it, blush1) } && !editor.avatarView!!.isBusy }
        assertTrue(previewLayers(editor, "blush").any { has(it, blush1) })
        editor.nextText!!.performClick()
        runUntil { editor.isFinishing }
        val picture = BitmapFactory.decodeFile(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getSelectedAvatarInfo()!!))
        assertEquals(blush1, picture.getPixel(196, 318))
        assertEquals(blush1, picture.getPixel(324, 318))
    }

    /**
     * The VIP tab lists the VIP config's suit, Gold; a tap wears its parts (the VIP top and jeans), and for a
     * non-subscriber Save opens the VIP page (request 101) and saves nothing.
     */
    @Test
    fun theVipTabsSuitIsWornAndItsSaveAsksForVip() {
        val editor = openClothesEditor()
        openTab(editor, 0)
        runUntil { editor.viewPager!!.currentItem == 0 && shownPage(editor)?.childCount == 1 }
        shownPage(editor)!!.getChildAt(0).performClick()
        val locked = editor.avatarViewModel!!.priceLabelSource.value as androidx.lifecycle.LiveData<*>
        runUntil { locked.value == 1 && !editor.avatarView!!.isBusy }
        assertEquals(mapOf("tops" to "boy_viptops001", "pants" to "boy_pants001"), editor.currentAvatarInfo!!.clothesSelectMap)
        editor.nextText!!.performClick()
        val toVip = shadowOf(editor).nextStartedActivityForResult
        assertEquals(mobi.elmerio.selvolix.billing.SubscriptionActivity::class.java.name, toVip.intent.component!!.className)
        assertEquals(101, toVip.requestCode)
        assertTrue(!editor.isFinishing)
        assertEquals("boy_tops001", EditorViewHolder.getInstance().getSelectedAvatarInfo()!!.clothesSelectMap["tops"])
    }

    /** The face editor from home lists no suits: its save counts and charges face items only. */
    @Test
    fun theFaceEditorFromHomeShowsNoSuits() {
        val editor = openFromHome(R.id.imgv_face)
        runUntil { editor.clothesConfig != null && shownPage(editor)?.childCount == 3 }
        assertTrue(!editor.suitRecycler!!.isShown && editor.suitRecycler!!.adapter!!.itemCount == 0)
    }

    /** On a 320x470 dp screen each part's page has the height for its first cell below the tabs and colours. */
    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    fun eachPartsCellsShowOnASmallScreen() {
        val editor = openEditor()
        val pager = editor.viewPager!!
        fun firstCellFits() = shownPage(editor)?.getChildAt(0)?.let { cell ->
            val at = IntArray(2).also { cell.getLocationInWindow(it) }[1] - IntArray(2).also { pager.getLocationInWindow(it) }[1]
            cell.height > 0 && at >= 0 && at + cell.height <= pager.height
        } == true
        // A first avatar lists free items only: face, hair and the catalogue's free glasses and accessory.
        for (tab in 0..3) {
            editor.featureRecycler!!.findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
            runUntil { pager.currentItem == tab && firstCellFits() }
            assertTrue("tab $tab", firstCellFits())
        }
    }

    /** Saves the clothes editor from home wearing the catalogue's Everyday suit (its parts are free), in recommendation group [group]. */
    private fun saveASuitIn(group: String): Intent {
        standin.testsolution.StandInIssues.set("issue-84rt004m5", "testgroup", group)
        try {
            testing.waitFor("the A/B test source") { app.issue.IssueBridge.enabled }
            val editor = openClothesEditor()
            runUntil { editor.suitRecycler!!.childCount == 4 }
            editor.suitRecycler!!.getChildAt(2).performClick()
            runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
            editor.nextText!!.performClick()
            val started = mutableListOf<Intent>()
            val isRecommendation = { it: Intent -> it.component?.className?.startsWith("mobi.elmerio.selvolix.clothesrecommend.") == true }
            runUntil { generateSequence { shadowOf(editor).nextStartedActivity }.forEach { started += it }; started.any(isRecommendation) }
            return started.single(isRecommendation)
        } finally {
            standin.testsolution.StandInIssues.clear()
        }
    }

    /** groupThree's look of the saved suit stays open: the catalogue's suit recommends a paid background. */
    @Test
    fun aSuitSavedInGroupThreeOpensItsLook() {
        val toLook = saveASuitIn("groupThree")
        assertEquals("boy_suit002", toLook.getStringExtra("fit_suit_id"))
        val look = Robolectric.buildActivity(mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity::class.java, toLook).setup().get()
        assertTrue(!look.isFinishing)
    }

    /** groupTwo's items for the saved suit open: its first tag matches enough of the catalogue's items. */
    @Test
    fun aSuitSavedInGroupTwoOpensItsItems() {
        val toItems = saveASuitIn("groupTwo")
        assertEquals(mobi.elmerio.selvolix.clothesrecommend.RecommendMultiItemsActivity::class.java.name, toItems.component!!.className)
        assertEquals("boy_suit002", toItems.getStringExtra("fit_suit_id"))
    }

    /** In a recommendation group (issue-84rt004m5) an edit saved from home opens the outfit recommendation. */
    @Test
    fun anEditSavedFromHomeOpensTheRecommendationInItsGroup() {
        standin.testsolution.StandInIssues.set("issue-84rt004m5", "testgroup", "groupThree")
        testing.waitFor("the A/B test source") { app.issue.IssueBridge.enabled }
        val editor = openClothesEditor()
        openTab(editor, 1)
        runUntil { lists(editor.viewPager!!).any { it.isShown && it.childCount == 6 } }
        lists(editor.viewPager!!).first { it.isShown && it.childCount == 6 }.getChildAt(4).performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        editor.nextText!!.performClick()
        val recommend = mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity::class.java.name
        val started = mutableListOf<Intent>()
        runUntil { generateSequence { shadowOf(editor).nextStartedActivity }.forEach { started += it }; started.any { it.component?.className == recommend } }
        standin.testsolution.StandInIssues.clear()
        assertEquals("App_ClothSave_Interstitial", started.single { it.component?.className == recommend }.getStringExtra("chance_name"))
    }

    @Test
    fun aSuitIsBoughtInTheCartAsItsParts() {
        val editor = openClothesEditor()
        val coins = PurchaseStore.getStarCount()
        runUntil { editor.suitRecycler!!.childCount == 4 }
        editor.suitRecycler!!.getChildAt(0).performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        editor.nextText!!.performClick()
        runUntil { (editor.supportFragmentManager.findFragmentByTag("ShoppingCart") as ShoppingCartDialog?)?.binding?.recyclerView?.childCount == 2 }
        val cart = editor.supportFragmentManager.findFragmentByTag("ShoppingCart") as ShoppingCartDialog
        // The coin row shows the user's coins, and keeps them when the stored diamond balance arrives (as its load posts it).
        DiamondCounter.diamondCount.value = DiamondCounter.getDiamondCount()
        assertEquals(coins.toString(), cart.binding.footerRow.subtitleView.text.toString())
        // Unticking the trousers leaves the hoodie's 500 coins; ticked again, both are bought.
        cart.binding.recyclerView.getChildAt(1).performClick()
        assertEquals(500, (cart.viewModel.uiData.value as ShoppingCartUIData).selectCoins)
        cart.binding.recyclerView.getChildAt(1).performClick()
        cart.binding.footerLayout.performClick()
        runUntil { editor.isFinishing }
        assertEquals(coins - 700, PurchaseStore.getStarCount())
        assertTrue(PurchaseStore.isPurchased("tops", "boy_tops004") && PurchaseStore.isPurchased("pants", "boy_pants002"))
        assertEquals(mapOf("tops" to "boy_tops004", "pants" to "boy_pants002"), EditorViewHolder.getInstance().getSelectedAvatarInfo()!!.clothesSelectMap)
    }

    /** The Street suit's cell (the catalogue prices the suit itself too) reads what its cart charges: its parts, 500 + 600. */
    @Test
    fun aSuitsCellReadsWhatItsCartCharges() {
        val editor = openClothesEditor()
        editor.featureRecycler!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The cell's price is bound after the row shows.
        runUntil { shownPage(editor)?.childCount == 4 && shownPage(editor)!!.getChildAt(1).findViewById<android.widget.TextView>(R.id.subtitle_three).text.isNotEmpty() }
        val street = shownPage(editor)!!.getChildAt(1)
        assertEquals("1100", street.findViewById<android.widget.TextView>(R.id.subtitle_three).text.toString())
        street.performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        editor.nextText!!.performClick()
        runUntil { (editor.supportFragmentManager.findFragmentByTag("ShoppingCart") as ShoppingCartDialog?)?.binding?.recyclerView?.childCount == 2 }
        val cart = editor.supportFragmentManager.findFragmentByTag("ShoppingCart") as ShoppingCartDialog
        assertEquals(1100, (cart.viewModel.uiData.value as ShoppingCartUIData).selectCoins)
    }

    /** Saves a first avatar (its coin gift), opens the face editor on it, picks item [pick] of page [page], asks to save. */
    private fun openCartWith(page: Int, pick: Int): Pair<CreateAvatarActivity, ShoppingCartDialog> {
        val first = openEditor()
        first.nextText!!.performClick()
        runUntil { shadowOf(first).peekNextStartedActivity() != null }
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, Intent()
            .putExtra("is_face", true).putExtra("is_require_result", true).putExtra("Source", 6)).setup().get()
        runUntil { editor.clothesConfig != null && lists(editor.viewPager!!).size > page && lists(editor.viewPager!!)[page].childCount > pick }
        lists(editor.viewPager!!)[page].getChildAt(pick).performClick()
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        editor.nextText!!.performClick()
        runUntil { editor.supportFragmentManager.findFragmentByTag("ShoppingCart")?.isResumed == true }
        return editor to editor.supportFragmentManager.findFragmentByTag("ShoppingCart") as ShoppingCartDialog
    }

    @Test
    fun tooFewCoinsOpensTheInsufficientCoinDialog() {
        val (editor, cart) = openCartWith(1, 1)
        val coins = PurchaseStore.getStarCount()
        cart.binding.footerLayout.performClick()
        runUntil { editor.supportFragmentManager.findFragmentByTag("CoinInsufficientFragment") != null }
        assertTrue(editor.supportFragmentManager.findFragmentByTag("CoinInsufficientFragment") is app.coin2.InsufficientCoinDialog)
        assertEquals(coins, PurchaseStore.getStarCount())
        assertTrue(!PurchaseStore.isPurchased("facialhair", "2"))
    }

    @Test
    fun enoughCoinsBuysTheItem() {
        val (editor, cart) = openCartWith(1, 1)
        PurchaseStore.addStars(100000)
        val coins = PurchaseStore.getStarCount()
        cart.binding.footerLayout.performClick()
        runUntil { PurchaseStore.isPurchased("facialhair", "2") && !editor.isApplying }
        assertTrue(PurchaseStore.isPurchased("facialhair", "2"))
        assertTrue(PurchaseStore.getStarCount() < coins)
        assertTrue(editor.supportFragmentManager.findFragmentByTag("CoinInsufficientFragment") == null)
        // The cart closes and the save it was opened for goes on with the bought item.
        runUntil { editor.isFinishing }
        assertTrue(!cart.isAdded)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(2, EditorViewHolder.getInstance().getSelectedAvatarInfo()!!.unitMap!!["hair"]!!.styleId)
    }
}
