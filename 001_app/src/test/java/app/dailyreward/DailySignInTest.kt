/*
 * Robolectric tests that open the daily sign-in through HomeFragment and check the sign-in
 * counters in TaskCenterManager and the balance in PurchaseStore. Each test saves a default avatar
 * into EditorViewHolder, builds MainActivity, and idles the main looper so the home fragments
 * attach. It then opens the sign-in and idles again so posted work and dialogs finish before any
 * assertion. The second test claims once, closes the dialogs, opens again and expects neither
 * value to move.
 */
package app.dailyreward

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.coin.price.PurchaseStore
import app.mainpage.HomeFragment
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The daily sign-in opened from the home page's entrance (HomeFragment.openDailySignIn). */
@RunWith(RobolectricTestRunner::class)
class DailySignInTest {

    companion object {
        /**
         * Runs once before any test, starting AppServerStandIn and pointing the app's requests at
         * it.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Searches depth-first through fm's fragments and each fragment's child manager, returning the
     * first instance of type. A HomeFragment nested inside a host fragment is still found; null
     * comes back only when no manager at any depth holds one.
     */
    private fun find(fm: FragmentManager, type: Class<*>): Fragment? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return f
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    @Test
    fun claimingTodaysRewardAddsTheCoinsAndMarksTheDay() {
        val avatar = AvatarInfo()
        // The avatar is both saved and set on the shared holder before the activity is built, so
        // MainActivity starts with an avatar in place.
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        // One second of looper time lets the activity's posted work attach HomeFragment before it
        // is searched for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Precondition: today is not yet claimed, otherwise the claim below could not change the
        // streak or the balance.
        assertTrue(TaskCenterManager.needsSignInToday())
        val home = find(main.supportFragmentManager, HomeFragment::class.java) as HomeFragment?
        assertNotNull("MainActivity shows no HomeFragment", home)
        val before = PurchaseStore.getStarCount()

        home!!.openDailySignIn()
        // Five seconds of looper time lets the claim's dialogs and delayed steps finish before the
        // checks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        println("sign-in type " + DailySignHelper.signInType + ", fragments " + main.supportFragmentManager.fragments)
        // A first claim gives a streak of 1 and marks today as done.
        assertEquals(1, TaskCenterManager.getConsecutiveSignInDays())
        assertFalse(TaskCenterManager.needsSignInToday())
        assertTrue("coins " + before + " -> " + PurchaseStore.getStarCount(), PurchaseStore.getStarCount() > before)
    }

    @Test
    fun openingTheSignInAgainTheSameDayPaysNothing() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val home = find(main.supportFragmentManager, HomeFragment::class.java) as HomeFragment
        home.openDailySignIn()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Every dialog left by the first claim is dismissed so the second open starts from the
        // home page; the state-loss variant does not fail if state was already saved.
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val paid = PurchaseStore.getStarCount()

        home.openDailySignIn()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // The same balance and a streak still at 1 show the second open on the same day paid
        // nothing.
        assertEquals(paid, PurchaseStore.getStarCount())
        assertEquals(1, TaskCenterManager.getConsecutiveSignInDays())
    }
}
