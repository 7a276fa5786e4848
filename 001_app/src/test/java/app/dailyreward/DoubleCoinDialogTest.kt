/*
 * Robolectric tests of the offer to double the day's coins after the sign-in claim. They cover
 * what DoubleCoinDialog shows and its waiting state with no ad, ClaimDoubleDialog paying once
 * across a recreate, and the rewarded video being counted in DailyRewardDialog and
 * DoubleCoinDialog. Process-wide state is managed around each test: PreferenceUtils.instances is
 * cleared before each so every claim is a first claim, and DailySignHelper.signInType and
 * MaxRewardedAd.grantFill are restored in finally blocks. By name order the two video tests run
 * last. Coin checks are before/after differences, so earlier payouts in the process don't matter.
 */
package app.dailyreward

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.coin.ClaimDoubleDialog
import app.coin.DailyRewardDialog
import app.coin.price.PurchaseStore
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.mainpage.HomeFragment
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import com.applovin.mediation.ads.MaxRewardedAd
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import testing.waitFor
import java.util.concurrent.TimeUnit

/** After the day's claim the sign-in offers to double the coins with a video; with no ad it waits for one. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the video test runs last: the stand-in keeps the next video it preloads
class DoubleCoinDialogTest {

    companion object {
        /**
         * Runs once before any test, starting AppServerStandIn and pointing the app's requests at
         * it.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** Each test's user is new (the stores are cached process-wide), so each signs in for the first time today. */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    /**
     * Tries fm's own tag lookup first, then recurses into each fragment's child manager; returns
     * the first match found or null.
     */
    private fun find(fm: FragmentManager, tag: String): Fragment? =
        fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }

    /**
     * Searches by class. fm's own fragments are all checked before any child manager is searched,
     * so a shallower match wins.
     */
    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    @Test
    fun theDoubleOfferShowsTheDaysCoinsAndWaitsForAnAd() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (find(main.supportFragmentManager, HomeFragment::class.java) as HomeFragment).openDailySignIn()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // The double offer is looked up by its tag at any depth below the activity.
        val dialog = find(main.supportFragmentManager, "DailyCoinDoubleDialog") as DoubleCoinDialog?
        assertNotNull("no DoubleCoinDialog after the claim", dialog)
        val root = dialog!!.requireView()
        // The expected amount is the reward for the current streak, so the text check holds
        // whatever number the reward table gives for that day.
        val coins = TaskCenterManager.getSignInReward(TaskCenterManager.getConsecutiveSignInDays())
        assertTrue(root.findViewById<TextView>(R.id.count_text).text.contains(coins.toString()))

        // With no ad fill granted, the free button cannot play a video; the dialog switches to its
        // waiting text, showing third_text_view and hiding count_text.
        root.findViewById<View>(R.id.get_for_free_view).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.third_text_view).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.count_text).visibility)
    }

    @Test
    fun theDoubledCoinsArePaidOnceWhenTheScreenIsRecreated() {
        // A bare AppCompatActivity hosts ClaimDoubleDialog directly, without the sign-in flow.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val before = PurchaseStore.coinBalance()
        // coinKey 50 is expected to end as 100 more coins, twice the amount given.
        ClaimDoubleDialog().apply { arguments = bundleOf("coinKey" to 50, "drataZaName" to "App_DailyRewardDouble_Native") }
            .show(host.get().supportFragmentManager, "CoinDoubleDialog")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // under the same tag, as the next check confirms.
        host.recreate()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(host.get().supportFragmentManager.findFragmentByTag("CoinDoubleDialog"))
        // Exactly before + 100: a second payment when the dialog is restored would show as before
        // + 200.
        assertEquals(before + 100, PurchaseStore.coinBalance())
    }

    @Test
    fun theFirstLooksVideoCountsAsPlayedWithoutATapOnTheAd() {
        // The current look is kept so finally can put it back, because signInType is shared by
        // every later test.
        val type = DailySignHelper.signInType
        DailySignHelper.signInType = 1 // the sign-in look whose offer is DailyRewardDialog
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // grantFill(true) lets rewarded ads load in this test; finally sets it back to false so
        // other tests keep the no-ad path.
        MaxRewardedAd.grantFill(true)
        try {
            (find(main.get().supportFragmentManager, HomeFragment::class.java) as HomeFragment).openDailySignIn()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val dialog = find(main.get().supportFragmentManager, "DailySignInFragment") as DailyRewardDialog
            // The first tap loads the video, the second plays it to its end; the user never taps the ad.
            repeat(2) { dialog.requireView().findViewById<View>(R.id.double_coins_view).performClick(); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
            // Waits until the view model reports the reward, then requires isPlayed as well,
            // although the ad itself was never tapped.
            waitFor("the video's reward") { dialog.adViewModel.isClicked }
            assertTrue(dialog.adViewModel.isPlayed)
        } finally {
            DailySignHelper.signInType = type
            MaxRewardedAd.grantFill(false)
            // The cached rewarded ads are destroyed and the map cleared so no loaded video carries
            // over into a later test.
            app.ads2.RewardedAdCache.rewardedAds.values.forEach { it.destroy() }
            app.ads2.RewardedAdCache.rewardedAds.clear()
        }
    }

    @Test
    fun theVideosCoinsArePaidOnceOverResumesAndATurnedScreen() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (find(main.get().supportFragmentManager, HomeFragment::class.java) as HomeFragment).openDailySignIn()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val dialog = find(main.get().supportFragmentManager, "DailyCoinDoubleDialog") as DoubleCoinDialog
        // The balance is read after the claim, so only the video's payout is measured.
        val before = PurchaseStore.coinBalance()
        MaxRewardedAd.grantFill(true)
        try {
            dialog.requireView().findViewById<View>(R.id.get_for_free_view).performClick()
            waitFor("the video's reward") { dialog.adViewModel.isClicked }
            // Two pause/resume cycles and then a recreate each bring the screen back to the
            // foreground; the balance must still rise by the day's reward exactly once.
            repeat(2) { main.pause().resume(); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
            main.recreate()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            assertEquals(before + TaskCenterManager.getSignInReward(TaskCenterManager.getConsecutiveSignInDays()), PurchaseStore.coinBalance())
        } finally {
            MaxRewardedAd.grantFill(false)
        }
    }
}
