/*
 * Exercises the sticker tab under Robolectric against a local server. Every test but the first
 * saves an avatar, and most open MainActivity on its sticker tab. The test then polls the main
 * looper until the fragment's adapters fill. stickerAdapter holds the DIY entries and
 * bannerAdapter holds the catalogue. The RecyclerView lists the DIY rows first, so catalogue cells
 * are found by offset from the end. Tapping a cell opens SharePopupFragment under the tag
 * StickerShareDialog. Its view model's ShareState, PurchaseStore's coin count and the content
 * resolver's insert statements show what sharing, saving and unlocking did.
 */
package mobi.elmerio.selvolix.sticker.list

import app.tasks.TaskCenterManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.zalbetec.items.StickerEntry
import app.decoration.StickerViewHolder
import app.zalbetec.items.TitleEntry
import app.zalbetec.items.ZalbeTecEntry
import android.graphics.Bitmap
import app.avatar.render.AvatarUtils
import app.avatar2.AvatarFormat
import app.clothes2.ClothesSelectionState
import app.core.EmojiLazyInitializer
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.share.ShareItem
import app.share.ShareTarget
import app.sticker.SharePopupFragment
import app.sticker.SaveType
import app.sticker.StickerPageCallback
import kotlinx.coroutines.runBlocking
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo as StickerItem
import mobi.elmerio.selvolix.zalbetec.ZalbeTecActivity
import zalbetec.ZalbeTecExporter
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.applovin.mediation.ads.MaxRewardedAd

/** The sticker tab: a saved DIY sticker shows first ("my creations"), then the ready-made stickers by tag (the bundled list). */
@RunWith(RobolectricTestRunner::class)
class StickerListTest {

    companion object {
        lateinit var server: AppServerStandIn
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    /** FileProvider keeps each authority's roots for the process; every test here has its own files folder. */
    @Before fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Polls for up to 1200 rounds of draining the main looper and then sleeping 50 ms, about a
     * minute of real time. It returns quietly on timeout, so the assertions after each call report
     * the failure.
     */
    private fun idle(until: () -> Boolean) { for (i in 0 until 1200) { shadowOf(Looper.getMainLooper()).idle(); if (until()) return; Thread.sleep(50) } }

    /**
     * A fixed 1080 by 1800 measure and layout makes the RecyclerView bind cells for the current
     * scroll position. cell() and the tab test call it again after each scroll.
     */
    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1800)
    }

    /**
     * Held so the video part of the unlock test can pause and resume the same MainActivity the
     * sticker tab was opened in.
     */
    private lateinit var mainScreen: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The main screen, as the splash opens it for a saved avatar drawn from the CDN's art, on its sticker tab. */
    private fun stickerTab(): Pair<MainActivity, StickerFragment> {
        val avatar = ClothesSelectionState.load(true)
        // Saving stores the avatar and updateAvatarInfo makes it current; one test compares the
        // banner's avatarInfo with this current avatar.
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // The from extra is the value the splash passes for a saved avatar, as AppStartTest
        // checks.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("from", "App_Open")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { mainScreen = it }.get()
        // Clicking the tab adds the fragment under the Sticker tag; the looper is drained so the
        // commit has run before the lookup.
        main.findViewById<View>(R.id.sticker).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentByTag("Sticker") as StickerFragment
    }

    /** The cell of a sticker of the tab's catalogue, found by its place in the list (the cells below the DIY rows). */
    private fun cell(page: StickerFragment, entry: StickerEntry): StickerViewHolder {
        val list = page.recyclerView!!
        // The catalogue starts at itemCount minus the catalogue size. For example, 3 DIY rows and
        // 5 catalogue items give an itemCount of 8, so catalogue index 2 sits at position 8 - 5 +
        // 2 = 5.
        val position = list.adapter!!.itemCount - page.bannerAdapter!!.items.size + page.bannerAdapter!!.items.indexOf(entry)
        // Each round scrolls and lays out again, until the bound cell's container_3, the view
        // tapCell clicks, is clickable.
        idle { list.scrollToPosition(position); layOut(list); list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.container_3)?.isClickable == true }
        // The cast fails if the position holds a title or DIY row instead of a sticker.
        return list.findViewHolderForAdapterPosition(position) as StickerViewHolder
    }

    private fun tapCell(page: StickerFragment, entry: StickerEntry) = cell(page, entry).itemView.findViewById<View>(R.id.container_3).performClick()

    @Test
    fun savedDiyStickerAndTheStickersByTagShowOnTheStickerPage() {
        // A DIY sticker saved as the editor's done button saves it (EditorActionHandler.save): its files, then its row.
        Executors.newSingleThreadExecutor().submit {
            // export runs inside runBlocking on a separate thread, and get() waits for it. This
            // way the DIY files and row exist before the fragment is added, and the 8 by 8 bitmap
            // is the image it saves.
            runBlocking { ZalbeTecExporter({ Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888) }, null, null).export() }
        }.get()
        // A bare AppCompatActivity hosts the fragment, so no saved avatar or MainActivity is
        // involved in this test.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = StickerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Up to 100 rounds of 50 ms, about 5 seconds, until the banner adapter exists and the DIY
        // list is not empty.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.bannerAdapter != null && page.stickerAdapter.items.isNotEmpty()) break
            Thread.sleep(50)
        }
        val stickers = page.bannerAdapter!!.items
        // The catalogue begins with a title row for its tag, followed by that tag's stickers,
        // hello_1 then hello_2.
        assertEquals("Hello", (stickers[0] as TitleEntry).title)
        assertEquals(listOf("hello_1", "hello_2"), stickers.drop(1).take(2).map { (it as StickerEntry).stickerItemInfo.id })
        val diy = page.stickerAdapter.items
        // At least one DIY entry must have its background.png under .dito in the app directory,
        // named by the entry's uuid.
        assertTrue(diy.filterIsInstance<ZalbeTecEntry>().any { File(AvatarUtils.getSelvolixDir(), ".dito/${it.zalbeTecDbInfo.uuid}/background.png").isFile })
        assertEquals(diy.size + stickers.size, page.recyclerView!!.adapter!!.itemCount)
    }

    @Test
    fun theTabDrawsTheAvatarInEachStickerAndATappedOneIsSharedToItsAppAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        // An ACTION_SEND image activity is registered so the popup has one share target to list at
        // position 0.
        val instagram = ComponentName("com.instagram.android", "com.instagram.android.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(instagram)
        shadowOf(app.packageManager).addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        val (main, page) = stickerTab()
        val list = page.recyclerView!!
        val cells = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.container_3) }.filter { it.isClickable } }
        // Waits until the list shows at least as many clickable cells as the catalogue has
        // stickers.
        idle { layOut(list); cells().size >= page.bannerAdapter!!.items.filterIsInstance<StickerEntry>().size }
        // Every sticker is drawn with the avatar the banner chose (legacy graphics draw no pixels to compare).
        val avatar = page.bannerAdapter!!.avatarInfo!!
        assertEquals(EditorViewHolder.getInstance().currentAvatarInfo!!.avatarName, avatar.avatarName)
        val stickers = page.bannerAdapter!!.items.filterIsInstance<StickerEntry>().map { it.stickerItemInfo }
        // Every catalogue sticker's image file for this avatar must be non-empty.
        assertTrue(stickers.all { File(it.getImagePath(avatar)).length() > 0 })

        tapCell(page, page.bannerAdapter!!.items.filterIsInstance<StickerEntry>().first())
        shadowOf(Looper.getMainLooper()).idle()
        val popup = main.supportFragmentManager.findFragmentByTag("StickerShareDialog") as SharePopupFragment
        // The PNG path is the file the popup renders; the share must later send these same bytes.
        val shareFile = File(popup.dataDelegate.getFilePath(SaveType.PNG))
        idle { shareFile.isFile }
        // Drains every start made so far, so the next intent read is the share's.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val targets = popup.binding.actionSingle.listView
        layOut(targets)
        // Clicking close_icon on the first listed target, the one registered above, starts the
        // share.
        targets.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.close_icon).performClick()
        val send = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.instagram.android", send.`package`)
        // The stream URI is read back through the content resolver, so the FileProvider mapping
        // must resolve to the rendered file.
        assertArrayEquals(shareFile.readBytes(), app.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.readBytes())

        // The bar's left view saves the sticker, and the save shows up as a MediaStore insert.
        popup.binding.bar.leftView.performClick()
        idle { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
        // the save counts for the task center's sticker row
        assertTrue(TaskCenterManager.findTask("SaveShareSticker")!!.isClaimable())
        val row = shadowOf(app.contentResolver).insertStatements.last()
        // The last insert is the image on the primary external volume, and its display name begins
        // with the sticker id hello_1.
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), row.uri)
        assertTrue(row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("hello_1"))
    }

    @Test
    fun eachStickerOfTheCataloguePlacesTheAvatarOnItsOwnTemplate() {
        val (_, page) = stickerTab()
        idle { page.bannerAdapter?.items?.any { it is StickerEntry } == true }
        val avatar = page.bannerAdapter!!.avatarInfo!!
        // The layers each listed sticker's render request draws: the avatar's units where the sticker's yaml puts them.
        val faces = page.bannerAdapter!!.items.filterIsInstance<StickerEntry>().map { entry ->
            val template = EmojiLazyInitializer(EditorViewHolder(avatar, entry.stickerItemInfo.file, ""), 0).invoke()
            // Each sticker's template comes from EmojiLazyInitializer, and buildTemplateList
            // places the avatar's units on it; only the face unit's position is compared.
            AvatarUtils.buildTemplateList(avatar, AvatarFormat.load(), template).first { it.unitType == "face" }.let { it.positionX to it.positionY }
        }
        // Only the first two stickers are checked, and their different face positions show that
        // each sticker places the avatar on its own template.
        assertEquals(listOf(300f to 300f, 160f to 190f), faces.take(2))
    }

    @Test
    fun sharingAStickerWhoseFileIsMissingTellsTheUser() {
        val (main, page) = stickerTab()
        val sticker = page.bannerAdapter!!.items.filterIsInstance<StickerEntry>().first().stickerItemInfo
        // The popup is built by hand, with the avatar name and the sticker passed as its
        // arguments.
        val popup = SharePopupFragment().apply {
            arguments = android.os.Bundle().apply { putString("KEY_UUID", page.bannerAdapter!!.avatarInfo!!.avatarName); putParcelable("KEY_STICKER_INFO", sticker) }
        }
        popup.showNow(main.supportFragmentManager, "StickerShareDialog")
        val shareFile = File(popup.dataDelegate.getFilePath(SaveType.PNG))
        // The test waits for the PNG to exist and then deletes it, so the share that follows finds
        // no file.
        idle { shareFile.isFile }
        shareFile.delete()
        // The callback is invoked directly with one ShareItem; the toast it posts is read after
        // the looper drains.
        StickerPageCallback(popup, 6)(ShareItem(0, 0, ShareTarget.WHATS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.str_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLockedStickersSaveButtonOpensTheCoinPageAndSavesNothing() {
        // A fresh avatar is saved but not made current, since the popup only needs its name.
        val avatar = ClothesSelectionState()
        EditorViewHolder.saveAvatarInfo(avatar)
        // The 30-coin price marks the sticker as locked, so the save button must open the coin
        // page instead of saving.
        val sticker = StickerItem().apply { id = "hello_1"; file = "yato/sticker/hello_1.yaml"; priceInfo.coinPrice = 30 }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = SharePopupFragment().apply { arguments = android.os.Bundle().apply { putString("KEY_UUID", avatar.avatarName); putParcelable("KEY_STICKER_INFO", sticker) } }
        popup.showNow(activity.supportFragmentManager, "StickerShareDialog")
        popup.binding.bar.leftView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CoinCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // No insert statement means nothing reached MediaStore.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun unlockWithCoinsTakesTheStickersPriceOnceAndShortOfCoinsOpensTheCoinCenterOrAVideoPaysTheCoins() {
        val (main, page) = stickerTab()
        // Sets the balance to exactly 40, whatever earlier tests left, by adding 40 minus the
        // current count. For example, 55 coins means adding -15.
        app.coin.price.PurchaseStore.addStars(40 - app.coin.price.PurchaseStore.getStarCount())
        val newYear = { page.bannerAdapter?.items.orEmpty().filterIsInstance<StickerEntry>().filter { it.stickerItemInfo.category == "HappyNewYear" } }
        // Exactly two HappyNewYear stickers must appear before the test goes on.
        idle { newYear().size == 2 }
        // A New Year sticker's cell opens its popup, whose Unlock with coins is tapped.
        fun unlock(entry: StickerEntry): SharePopupFragment {
            tapCell(page, entry)
            shadowOf(Looper.getMainLooper()).idle()
            val popup = main.supportFragmentManager.findFragmentByTag("StickerShareDialog") as SharePopupFragment
            // rightCard is the unlock-with-coins card; the looper is drained so the purchase and
            // the state change run.
            popup.binding.frame.rightCard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return popup
        }
        // 40 coins buy the first (30 coins): it is unlocked and the popup moves on to sharing.
        val first = newYear()[0].stickerItemInfo
        assertEquals(30, first.priceInfo.coinPrice)
        assertEquals(app.sticker.ShareState.SHARE, unlock(newYear()[0]).apply { dismiss() }.getViewModel().state.value)
        // 40 - 30 = 10 coins are left.
        assertEquals(10, app.coin.price.PurchaseStore.getStarCount())
        assertTrue(app.coin.price.PurchaseStore.isPurchased("sticker", first.id))
        // 10 coins are too few for the second: the coin center opens, nothing is bought or taken.
        while (shadowOf(main).nextStartedActivity != null) Unit
        assertEquals(app.sticker.ShareState.COINS_INSUFFICIENT, unlock(newYear()[1]).getViewModel().state.value)
        assertEquals(CoinCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(10, app.coin.price.PurchaseStore.getStarCount())
        assertTrue(!app.coin.price.PurchaseStore.isPurchased("sticker", newYear()[1].stickerItemInfo.id))
        // The bought one, tapped again with too few coins for its 30, opens at its share options and takes nothing;
        // its cell shows no price, the unbought one's still does.
        (main.supportFragmentManager.findFragmentByTag("StickerShareDialog") as SharePopupFragment).dismissNow()
        tapCell(page, newYear()[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.sticker.ShareState.SHARE, (main.supportFragmentManager.findFragmentByTag("StickerShareDialog") as SharePopupFragment).getViewModel().state.value)
        assertEquals(10, app.coin.price.PurchaseStore.getStarCount())
        // A bought sticker's price text is hidden, while the unbought one still shows its 30.
        assertEquals(View.INVISIBLE, cell(page, newYear()[0]).binding.titleText.visibility)
        assertEquals("30", cell(page, newYear()[1]).binding.titleText.text.toString())
        // Short of coins for the second, its video card: with no fill the wait ends with a tip, nothing is paid.
        (main.supportFragmentManager.findFragmentByTag("StickerShareDialog") as SharePopupFragment).dismissNow()
        tapCell(page, newYear()[1])
        shadowOf(Looper.getMainLooper()).idle()
        val popup = main.supportFragmentManager.findFragmentByTag("StickerShareDialog") as SharePopupFragment
        popup.binding.frame.leftCard.performClick()
        // Eleven seconds of looper time let the no-fill wait end; the tip is a popup window rather
        // than a toast.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        assertEquals(10, app.coin.price.PurchaseStore.getStarCount())
        // grantFill is set on the class, so the finally block turns it off and destroys and clears
        // the cached rewarded ads for later tests.
        MaxRewardedAd.grantFill(true)
        try {
            // A filled video plays over the screen (paused and resumed) to its reward, its 200 coins; with them the
            // popup offers the redeem, which unlocks the sticker and moves on to sharing.
            popup.binding.frame.leftCard.performClick()
            // Up to 20 one-second steps, until the user info view model records the click.
            for (i in 0 until 20) if (!popup.getLauncher().controller.getUserInfoViewModel().isClicked) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The main screen is paused and resumed, as a full-screen video does, before the
            // reward is checked.
            mainScreen.pause().resume()
            ShadowLooper.idleMainLooper()
            // 10 + 200 = 210 coins.
            assertEquals(210, app.coin.price.PurchaseStore.getStarCount())
            assertEquals(app.sticker.ShareState.REDEEM, popup.getViewModel().state.value)
            popup.binding.frame.rightCard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(app.sticker.ShareState.SHARE, popup.getViewModel().state.value)
            assertTrue(app.coin.price.PurchaseStore.isPurchased("sticker", newYear()[1].stickerItemInfo.id))
            // 210 - 30 = 180 once the redeem buys the second sticker.
            assertEquals(180, app.coin.price.PurchaseStore.getStarCount())
        } finally {
            MaxRewardedAd.grantFill(false)
            app.ads2.RewardedAdCache.rewardedAds.values.forEach { it.destroy() }
            app.ads2.RewardedAdCache.rewardedAds.clear()
        }
    }

    @Test
    fun theDiyButtonOpensTheDiyStickerEditor() {
        // In the DIY group: the A/B answer, or the group cached from an earlier launch while the A/B source starts.
        StandInIssues.set("issue-84rt01hkf", "enable_diy", true)
        PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", true)
        val (main, page) = stickerTab()
        // The issue answer is cleared as soon as the tab is built, so the button depends only on
        // what the tab read during setup.
        StandInIssues.clear()
        // Empties earlier starts, so the next intent read is the one the DIY button started.
        while (shadowOf(main).nextStartedActivity != null) Unit
        page.requireView().findViewById<View>(R.id.diy_sticker_main_image).performClick()
        assertEquals(ZalbeTecActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
