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
import org.junit.BeforeClass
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

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    @Test
    fun theSeventhDayWithNoOutfitLeftOffersTheCoins() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
        PreferenceUtils.putInt(6, "sign_in_day", "sign_in_days")
        PreferenceUtils.putString("sign_in_day", "sign_in_date", TaskCenterManager.dateFormat.format(yesterday))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        (find(main.supportFragmentManager, HomeFragment::class.java) as HomeFragment).openDailySignIn()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(7, TaskCenterManager.getConsecutiveSignInDays())
        // The catalogue holds none of the gift outfits, so the bonus passes on to doubling the day's coins.
        val double = main.supportFragmentManager.findFragmentByTag("DailyCoinDoubleDialog") as DoubleCoinDialog?
        assertNotNull("no coin offer after the day-7 bonus: " + main.supportFragmentManager.fragments, double)
        assertEquals(7, double!!.requireArguments().getInt("dayKey"))
        assertEquals(TaskCenterManager.getSignInReward(7), double.requireArguments().getInt("coinKey"))
        assertNull(main.supportFragmentManager.findFragmentByTag("DailyBonusDialog"))
    }
}
