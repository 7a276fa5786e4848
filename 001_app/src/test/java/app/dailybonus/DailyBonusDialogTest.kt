package app.dailybonus

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.dailyreward.DoubleCoinDialog
import app.mainpage.HomeFragment
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import app.coin.price.PurchaseStore
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The seventh day of the sign-in streak opens the special bonus (a gift outfit); with no outfit left to give it offers the coins. */
@RunWith(RobolectricTestRunner::class)
class DailyBonusDialogTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    // Each case starts from its own catalogue, as a fresh process would load it.
    @Before fun freshCatalogue() {
        EditorViewHolder.instance = null
        File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "yato").deleteRecursively()
    }

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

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

        (find(main.supportFragmentManager, HomeFragment::class.java) as HomeFragment).openDailySignIn()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(7, TaskCenterManager.getConsecutiveSignInDays())
        return main
    }

    @Test
    fun theSeventhDayWithNoOutfitLeftOffersTheCoins() {
        val main = openSeventhDay()
        // The catalogue holds none of the gift outfits, so the bonus passes on to doubling the day's coins.
        val double = main.supportFragmentManager.findFragmentByTag("DailyCoinDoubleDialog") as DoubleCoinDialog?
        assertNotNull("no coin offer after the day-7 bonus: " + main.supportFragmentManager.fragments, double)
        assertEquals(7, double!!.requireArguments().getInt("dayKey"))
        assertEquals(TaskCenterManager.getSignInReward(7), double.requireArguments().getInt("coinKey"))
        assertNull(main.supportFragmentManager.findFragmentByTag("DailyBonusDialog"))
    }

    @Test
    fun theSeventhDayShowsTheGiftOutfitAndClaimingItUnlocksIt() {
        // The downloaded catalogue holds a suit the bonus list names (sum001).
        val catalogue = File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "yato/ui_clothes_diy_girl.yaml")
        catalogue.parentFile!!.mkdirs()
        catalogue.writeText(
            "tops:\n  - {id: girl_tops001, icon: girl_tops001, name: Tee}\nsuit:\n  - {id: sum001, icon: sum001, name: Summer, price: 100}\n")
        val main = openSeventhDay()
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val bonus = main.supportFragmentManager.findFragmentByTag("DailyBonusDialog") as DailyBonusDialog?
        assertNotNull("no gift outfits: " + main.supportFragmentManager.fragments, bonus)
        assertEquals("sum001", (bonus!!.adapter.items.first() as mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo).unitID)

        val list = bonus.recyclerView!!
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        bonus.itemBackground!!.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(PurchaseStore.isVideoUnlocked("suit", "sum001"))
    }
}
