package app.dailybonus

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.dailyreward.DoubleCoinDialog
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import app.taskcenter.TaskCenterFragment
import android.view.View
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import app.coin.price.PurchaseStore
import mobi.elmerio.selvolix.R
import java.io.File
import java.nio.file.Files
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The seventh day of the sign-in streak opens the special bonus (the gift outfits); with no outfit left to give it offers the coins. */
@RunWith(RobolectricTestRunner::class)
class DailyBonusDialogTest {

    companion object {
        /** The CDN stand-in serves a copy of its own folder, whose catalogues a case may change. */
        val cdn: File = Files.createTempDirectory("cdn").toFile()
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn(resourceRoot = cdn).start().pointAppHere() }
    }

    // Each case starts from its own catalogue, as a fresh process would load it.
    @Before fun freshCatalogue() {
        cdn.deleteRecursively()
        AppServerStandIn.DEFAULT_CDN.copyRecursively(cdn)
        EditorViewHolder.instance = null
        File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "yato").deleteRecursively()
        // A new user's: no gift outfit claimed in an earlier case (the unlock store lives on in the process).
        for (id in listOf("sum001", "str003")) PurchaseStore.setVideoUnlockCache("suit", id, 0)
    }

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /** Day 7 of the streak (six days signed in, the last yesterday), from the task center's sign-in entry. */
    private fun openSeventhDay(): MainActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
        PreferenceUtils.putInt(6, "sign_in_day", "sign_in_days")
        PreferenceUtils.putString("sign_in_day", "sign_in_date", TaskCenterManager.dateFormat.format(yesterday))
        PreferenceUtils.putString("sign_in_day", "sign_in_claim_date", "")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        find(main.supportFragmentManager, TaskCenterFragment::class.java)!!.requireView().findViewById<View>(R.id.markter_daily_signin).performClick()
        repeat(40) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(7, TaskCenterManager.getConsecutiveSignInDays())
        return main
    }

    @Test
    fun theSeventhDayWithNoOutfitLeftOffersTheCoins() {
        // The catalogues hold none of the gift outfits.
        for (gender in listOf("girl", "boy")) File(cdn, "res/yato/ui_clothes_diy_$gender.yaml").let { catalogue ->
            catalogue.writeText(catalogue.readLines().filter { "sum001" !in it && "str003" !in it }.joinToString("\n", postfix = "\n"))
        }
        val main = openSeventhDay()
        // No gift outfit is left to give, so the bonus passes on to doubling the day's coins.
        val double = main.supportFragmentManager.findFragmentByTag("DailyCoinDoubleDialog") as DoubleCoinDialog?
        assertNotNull("no coin offer after the day-7 bonus: " + main.supportFragmentManager.fragments, double)
        assertEquals(7, double!!.requireArguments().getInt("dayKey"))
        assertEquals(TaskCenterManager.getSignInReward(7), double.requireArguments().getInt("coinKey"))
        assertNull(main.supportFragmentManager.findFragmentByTag("DailyBonusDialog"))
    }

    @Test
    fun theSeventhDayListsEachGiftOutfitOnceAndClaimingOneUnlocksIt() {
        val main = openSeventhDay()
        val bonus = main.supportFragmentManager.findFragmentByTag("DailyBonusDialog") as DailyBonusDialog?
        assertNotNull("no gift outfits: " + main.supportFragmentManager.fragments, bonus)
        // The CDN's catalogues each hold one suit of the bonus list: the avatar's own (a girl's) and the other one's.
        val ids = bonus!!.adapter.items.map { (it as ClothesUIUnitInfo).unitID }
        assertEquals(listOf("sum001", "str003"), ids)

        // As its window lays it out (a dialog window as wide as its content, at least most of the screen's width): the
        // list shows its rows once loaded, its close and claim can be seen.
        val root = bonus.requireView()
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(View.VISIBLE, bonus.recyclerView!!.visibility)
        assertTrue(bonus.recyclerView!!.width > root.resources.displayMetrics.widthPixels / 2)
        assertTrue(bonus.closeIcon!!.width > 0 && bonus.itemBackground!!.width > 0 && bonus.itemBackground!!.bottom <= root.height)

        bonus.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        bonus.itemBackground!!.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(PurchaseStore.isVideoUnlocked("suit", "sum001"))
    }

    @Test
    fun anOutfitClaimedOnDaySevenIsNotOfferedTheNextWeek() {
        val first = openSeventhDay().supportFragmentManager.findFragmentByTag("DailyBonusDialog") as DailyBonusDialog
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        first.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        first.itemBackground!!.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        // Day 7 of the next week: the avatar's own gift outfit is claimed, so the bonus passes on to the day's coins.
        val next = openSeventhDay().supportFragmentManager
        assertNull(next.findFragmentByTag("DailyBonusDialog"))
        assertNotNull(next.findFragmentByTag("DailyCoinDoubleDialog"))
    }
}
