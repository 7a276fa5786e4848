package app.taskcenter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.clothes.style.ClothesStyleItem
import app.decoration4.tvSave
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import standin.testsolution.StandInIssues
import java.util.concurrent.TimeUnit

/**
 * The task center's try-on rows fill from the closet: a row's Go opens the clothes editor, where trying an item of the
 * row's kind (the catalogue item's attribute) counts for it; a suit tap counts one try. The buying rows fill where
 * the things are bought: New Year stickers on the sticker tab, the dog on home's background screen.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCenterTryOnTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Before fun newUser() = PreferenceUtils.instances.clear()

    @After fun controlGroup() = StandInIssues.clear()

    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 2000) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tries() = PreferenceUtils.getInt(0, "CoinTask", "TryClothesRepeatCount")

    /** Taps the closet's cell of the unit, wherever the editor lists it, and waits for the try to count. */
    private fun tryOn(editor: CreateAvatarActivity, unitId: String) {
        waitFor("the editor to be free") { !editor.isApplying }
        val holds = { list: RecyclerView ->
            (list.adapter as? ListAdapter<*, *>)?.currentList?.any { (it as? ClothesStyleItem)?.content?.unitInfo?.unitID == unitId } == true
        }
        // The closet's pager makes only the pages beside the shown one: turn to the page that lists the unit.
        val pager = editor.findViewById<ViewPager>(R.id.view_pager)
        for (page in 0 until pager.adapter!!.count) {
            if (lists(editor.window.decorView).any(holds)) break
            pager.currentItem = page
            ShadowLooper.idleMainLooper()
        }
        val list = lists(editor.window.decorView).first(holds)
        val index = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? ClothesStyleItem)?.content?.unitInfo?.unitID == unitId }
        // A worn cell ignores taps: wait until the list has shown the last try (the other pair worn).
        waitFor("$unitId to be off") { ((list.adapter as ListAdapter<*, *>).currentList[index] as ClothesStyleItem).state.isSelected == false }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val before = tries()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitFor("the try of $unitId to count") { tries() != before }
    }

    /** The closet, opened from the task row's Go (the mission tab's row whose text names the doing). */
    private fun openFromRow(rowText: String): CreateAvatarActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        waitFor("the A/B test source") { IssueBridge.enabled }
        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val tab = find(main.supportFragmentManager, TaskCenterFragment::class.java) as TaskCenterFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.taskcenter_layer)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { text -> text.contains(rowText) } }
        // Go: the function group's row (adapter_new_task_item) or the control group's (item_task).
        (row.findViewById<View>(R.id.subtitle_text_6) ?: row.findViewById(R.id.description_text)).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the closet") { editor.clothesConfig != null && editor.progressContainer!!.visibility != View.VISIBLE }
        return editor
    }

    @Test
    fun tryingHighHeelsInTheClosetFillsTheirRow() {
        StandInIssues.set("issue-84rt00244", "enable_function", true)
        val editor = openFromRow("high heels")
        // Heels, sneakers, heels, sneakers, heels: each tap puts on the other pair.
        repeat(5) { tryOn(editor, if (it % 2 == 1) "girl_shoes002" else "girl_shoes001") }
        // Three heels tries fill the row (one try each), the sneakers count for theirs, not for it.
        assertTrue(TaskCenterManager.findTask("TryHighHeels")!!.isReached)
        assertEquals(2, PreferenceUtils.getInt(0, "CoinTask", "TrySportShoesRepeatCount"))
        assertEquals(5, tries())
    }

    @Test
    fun oneSuitTapCountsOneTry() {
        val editor = openFromRow("an item on your avatar")
        tryOn(editor, "girl_suit001")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, tries())
    }

    @Test
    fun buyingTwoNewYearStickersOnTheStickerTabFillsTheirRow() {
        val avatar = AvatarInfo.load(false)
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        app.coin.price.PurchaseStore.addStars(60)
        main.findViewById<View>(R.id.sticker).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val page = main.supportFragmentManager.findFragmentByTag("Sticker") as mobi.elmerio.selvolix.sticker.list.StickerFragment
        val newYear = { page.bannerAdapter?.items.orEmpty().filter { (it as? app.zalbetec.items.StickerEntry)?.stickerItemInfo?.id?.startsWith("newyear") == true } }
        waitFor("the CDN's New Year stickers") { newYear().size == 2 }
        val list = page.recyclerView!!
        for (entry in newYear()) {
            // The sticker's cell opens its popup; Unlock with coins buys it.
            val position = list.adapter!!.itemCount - page.bannerAdapter!!.items.size + page.bannerAdapter!!.items.indexOf(entry)
            waitFor("the sticker's cell") {
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1800)
                list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.container_3)?.isClickable == true
            }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container_3).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val popup = main.supportFragmentManager.findFragmentByTag("StickerShareDialog") as app.sticker.SharePopupFragment
            assertTrue(popup.binding.frame.rightCard.isShown)
            popup.binding.frame.rightCard.performClick()
            popup.dismiss()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        assertTrue(TaskCenterManager.findTask("BuyNewYearSticker")!!.isReached)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun buyingTheDogOnTheBackgroundScreenFillsItsRow() {
        val main = testing.openHomeLoggedIn()
        // The avatar's saved picture, as the editor leaves it.
        java.io.File(app.avatar.render.AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getCurrentAvatarInfo()!!))
            .apply { parentFile!!.mkdirs(); javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", this) }
        main.findViewById<View>(R.id.imgv_background).performClick()
        val screen = Robolectric.buildActivity(mobi.elmerio.selvolix.decoration.DecorationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val binding = screen.uiDelegate.binding as app.databinding.PagerBinding
        val model = screen.viewModel.value
        // The pages' lists sit inside the pager's own list.
        fun all(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun cells(count: Int) = all(binding.root).first { it.isShown && it.adapter is decoration.style.DecorationStyleAdapter && it.childCount == count }
        // A background (the first), then its decorations: the dog.
        binding.tabLayout.getTabAt(1)!!.view.performClick()
        waitFor("the backgrounds") { !model.isLoading() && runCatching { cells(3) }.isSuccess }
        cells(3).getChildAt(0).performClick()
        binding.tabLayout.getTabAt(0)!!.view.performClick()
        waitFor("the decorations") { !model.isLoading() && (model.getDecorationItems().value as List<*>?)?.size.let { it != null && it > 1 && runCatching { cells(it) }.isSuccess } }
        val decorations = model.getDecorationItems().value as List<decoration.style.DecorationStyleUIData>
        val dog = decorations.indexOfFirst { it.decorationStyleContent.id == 14 }
        // Picks and Save take one tap a second.
        Thread.sleep(1000)
        cells(decorations.size).getChildAt(dog).performClick()
        waitFor("the dog's preview") { !model.isLoading() && (model.getDecorationItems().value as List<decoration.style.DecorationStyleUIData>)[dog].decorationStyleState.isSelected }
        app.coin.price.PurchaseStore.addStars(500)
        Thread.sleep(1000)
        binding.tvSave.performClick()
        waitFor("the save") { screen.isFinishing }
        assertTrue(TaskCenterManager.findTask("BuyDogDecoration")!!.isReached)
    }
}
