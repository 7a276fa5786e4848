package app.taskcenter

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.coin.price.PurchaseStore
import app.privario.EditorViewHolder
import app.task.gift.GiftTaskManager
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import app.prefs.PreferenceUtils
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import java.util.concurrent.TimeUnit

/**
 * The mission tab's gift box: it fills with the day's task doings; once full its claim button pays the gift's coins
 * once that day; its back button closes the tab.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCenterGiftBoxTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    // Each case starts from its own catalogue, as a fresh process would load it, on a new day (the task center's
    // daily reset empties the box and gives back the day's gift).
    @Before fun freshCatalogue() {
        EditorViewHolder.instance = null
        File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "yato").deleteRecursively()
        PreferenceUtils.putString("CoinTask", "lastResetDate", "2000-01-01")
    }

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    private fun openMissionTab(): Pair<MainActivity, TaskCenterFragment> {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        for (i in 0 until 3000) { if (app.issue.IssueBridge.enabled) break; Thread.sleep(10); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return main to find(main.supportFragmentManager, TaskCenterFragment::class.java) as TaskCenterFragment
    }

    private fun claim(tab: TaskCenterFragment) {
        tab.requireView().findViewById<View>(R.id.taskcenter_gift_watchad_button).performClick()
        repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }

    /** The day's doings that fill the box (five, as the screens count them: here five votes). */
    private fun fillTheBox() = repeat(GiftTaskManager.getDailyLimit()) { app.tasks.TaskCenterManager.incrementTask("Vote") }

    @Test
    fun theFullGiftBoxPaysItsCoinsOnce() {
        val (_, tab) = openMissionTab()
        val before = PurchaseStore.coinBalance()
        // Not full yet (0 of 5): nothing is paid.
        claim(tab)
        assertNull(tab.childFragmentManager.findFragmentByTag("TaskGift"))
        assertEquals(before, PurchaseStore.coinBalance())

        fillTheBox()
        claim(tab)
        // The gift box's own task pays, on its gift card; no coin task's claim dialog opens.
        assertNotNull(tab.childFragmentManager.findFragmentByTag("TaskGift"))
        assertNull(tab.childFragmentManager.findFragmentByTag("TaskClaimDialog"))
        // The gift card's window has its width (most of the screen's).
        val card = tab.childFragmentManager.findFragmentByTag("TaskGift") as DialogFragment
        assertTrue(card.requireView().width > card.resources.displayMetrics.widthPixels / 2)
        val paid = before + GiftTaskManager.getTasks().first().reward
        assertEquals(paid, PurchaseStore.coinBalance())
        // A second tap pays nothing more, nor does the box fill again the same day.
        claim(tab)
        fillTheBox()
        assertEquals(0, GiftTaskManager.getAccumulatedCount())
        claim(tab)
        assertEquals(paid, PurchaseStore.coinBalance())
    }

    @Test
    fun theBarShowsTheBoxCountAndTheOpenedBoxSaysSo() {
        StandInIssues.set("issue-84rt00244", "enable_function", true)
        try {
            val (_, tab) = openMissionTab()
            val view = tab.requireView()
            app.tasks.TaskCenterManager.incrementTask("Vote")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // 1 of 5: a fifth of the bar.
            assertEquals(20, view.findViewById<ProgressBar>(R.id.taskcenter_rewardbox_progressbar).progress)
            assertEquals("20%", view.findViewById<TextView>(R.id.taskcenter_reachpercent_tv).text.toString())

            fillTheBox()
            claim(tab)
            (tab.childFragmentManager.findFragmentByTag("TaskGift") as DialogFragment).dismiss()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Opened: the card says so and its open button no longer offers the gift.
            assertEquals(tab.getString(R.string.dailybonus_tip2), view.findViewById<TextView>(R.id.taskcenter_gift_title).text.toString())
            assertFalse(view.findViewById<View>(R.id.taskcenter_gift_watchad_button).isClickable)
        } finally {
            StandInIssues.clear()
        }
    }

    @Test
    fun theBackButtonClosesTheTaskCenter() {
        val (main, tab) = openMissionTab()
        tab.requireView().findViewById<View>(R.id.taskcenter_back_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(find(main.supportFragmentManager, TaskCenterFragment::class.java))
    }

    @Test
    fun claimingAClothesGiftUnlocksIt() {
        // A new user's first gift is a suit from the bundled config's first-bonus list, found in the clothes catalogue.
        PreferenceUtils.putBoolean("CoinTask", "isNonFirstTaskGift", false)
        val (_, tab) = openMissionTab()
        val before = PurchaseStore.coinBalance()
        fillTheBox()
        claim(tab)
        assertNotNull(tab.childFragmentManager.findFragmentByTag("TaskGift"))
        assertTrue(PurchaseStore.isVideoUnlocked("suit", "girl_suit001"))
        // A gift is not charged: the box's coins are paid on top.
        assertEquals(before + GiftTaskManager.getTasks().first().reward, PurchaseStore.coinBalance())
    }
}
