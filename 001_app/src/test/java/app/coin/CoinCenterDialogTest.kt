package app.coin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads3.CoinCenterOptFragment
import app.databinding.CoinEntryBindingBase
import app.issue.IssueBridge
import com.applovin.mediation.ads.MaxRewardedAd
import app.coin.price.PurchaseStore
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.waitFor
import java.util.concurrent.TimeUnit

/** The coin center dialog as the title bar's coin entry shows it (from the home screen): the video's coins, and the reward dialog's watch-more pays once per video; with no ad fill the wait ends with a tip and no coins. The title bar's subscription entry opens the subscription page. */
@RunWith(RobolectricTestRunner::class)
class CoinCenterDialogTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Removes the computation scheduler handler that the no-fill test installs. Without this,
     * later Rx timers in the same process would stay on a TestScheduler that nothing advances.
     */
    @After fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun watchVideoWithNoFillTellsTheUserAndPaysNothing() {
        val clock = TestScheduler()
        // Installed before the dialog exists, so any computation-scheduler timer the dialog starts
        // runs on this clock and moves only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val dialog = CoinCenterDialog().apply { arguments = Bundle().apply { putString("from", "Mainpage") } }
        dialog.show(host.supportFragmentManager, "CoinPreviewFragment")
        ShadowLooper.idleMainLooper()
        // Read once the dialog is up, so the check at the end compares against the balance the
        // video path started from.
        val before = PurchaseStore.getStarCount()

        dialog.view_get_for_free.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, dialog.tv_preparing.visibility)
        // Eleven seconds on the test clock must be past the preparing wait, as the assertions
        // below require. Idling the main looper afterwards runs whatever the timer posted back to
        // it.
        clock.advanceTimeBy(11, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, dialog.tv_preparing.visibility)
        assertEquals(View.VISIBLE, dialog.tv_watch_video.visibility)
        // A popup window existing after the wait is the tip that tells the user no video was
        // found.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        assertEquals(before, PurchaseStore.getStarCount())
    }

    @Test
    fun theHomeTitleBarsCoinEntryOpensTheCoinCenterWithTheVideosCoins() {
        val main = testing.openHomeLoggedIn()
        titleBar(main).coinLayout.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = main.supportFragmentManager.findFragmentByTag("CoinPreviewFragment") as CoinCenterDialog
        // The video pays its tier's coins (the first tier: 200), and the dialog says so.
        val coins = app.util.getTierRange(app.exchange.PermissionResult(app.exchange.Tier.TIER_1)).second as Int
        // Pins the first tier's payout at 200, so the message check and the later balance sums use
        // a known number.
        assertEquals(200, coins)
        assertEquals(main.getString(mobi.elmerio.selvolix.R.string.coin_center_description_enjoy, coins), dialog.coin_center_message.text.toString())
    }

    @Test
    fun theToolsBannerLooksWatchedVideoPaysItsCoinsOnceAndSaysSo() {
        // The coincenter_ui groups other than default open the other look (CoinCenterOptFragment).
        StandInIssues.set("issue-84rszzbmy", "coincenter_ui", "tools_banner")
        try {
            testing.openHomeLoggedIn()
            // Waits until the bridge reports enabled, so the group set above is in effect before
            // the home activity is built.
            waitFor("the A/B test source") { IssueBridge.enabled }
            // A fresh MainActivity is built after the group is in place, so its title bar opens
            // the alternate look.
            val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
            titleBar(home.get()).coinLayout.performClick()
            ShadowLooper.idleMainLooper()
            // single() fails the test if the click opened none of these fragments or more than
            // one.
            val opt = home.get().supportFragmentManager.fragments.filterIsInstance<CoinCenterOptFragment>().single()
            // Fill is granted only now, after the fragment is open and before the click that asks
            // for a video.
            MaxRewardedAd.grantFill(true)
            val before = PurchaseStore.getStarCount()
            (opt.binding as CoinEntryBindingBase).toolsBanner.rewardClickArea.performClick()
            // The video plays over the home screen, which pauses and resumes around it.
            waitFor("the video") { opt.taskState.isClicked }
            home.pause().resume()
            ShadowLooper.idleMainLooper()
            // A second pause and resume must not pay again. The balance check below expects
            // exactly one payout.
            home.pause().resume()
            ShadowLooper.idleMainLooper()

            val coins = app.util.getTierRange(app.exchange.PermissionResult(app.exchange.Tier.TIER_1)).second as Int
            // With the first tier this is before + 200.
            assertEquals(before + coins, PurchaseStore.getStarCount())
            val reward = home.get().supportFragmentManager.findFragmentByTag("CoinLoopReward") as CoinRewardDialog
            // Both the "200 coins" and "x200" labels must appear somewhere in the reward dialog's
            // view tree.
            assertTrue(texts(reward.requireView()).containsAll(listOf("$coins coins", "x$coins")))
        } finally {
            StandInIssues.clear()
            MaxRewardedAd.grantFill(false)
            // The reward dialog preloads the next video: drop it, so later tests start with none ready.
            app.ads2.RewardedAdCache.rewardedAds.values.forEach { it.destroy() }
            app.ads2.RewardedAdCache.rewardedAds.clear()
        }
    }

    @Test
    fun theRewardDialogsWatchMorePaysOnceThoughTheScreenResumesAgain() {
        testing.openHomeLoggedIn()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        titleBar(home.get()).coinLayout.performClick()
        ShadowLooper.idleMainLooper()
        val center = home.get().supportFragmentManager.findFragmentByTag("CoinPreviewFragment") as CoinCenterDialog
        MaxRewardedAd.grantFill(true)
        try {
            val before = PurchaseStore.getStarCount()
            center.view_get_for_free.performClick()
            // Waits until the view model has the video underway, so the following resume counts as
            // the video closing.
            waitFor("the video") { center.adViewModel.isClicked }
            home.pause().resume()
            ShadowLooper.idleMainLooper()
            val reward = home.get().supportFragmentManager.findFragmentByTag("CoinLoopReward") as CoinRewardDialog
            // The root_layout_2 view in the reward dialog is the watch-more entry that starts a
            // second video.
            reward.requireView().findViewById<View>(mobi.elmerio.selvolix.R.id.root_layout_2).performClick()
            waitFor("the second video") { reward.viewModel.isClicked }
            // The second video closes (a resume); then the user leaves the app and comes back (another).
            home.pause().resume()
            ShadowLooper.idleMainLooper()
            home.pause().resume()
            ShadowLooper.idleMainLooper()

            val coins = app.util.getTierRange(app.exchange.PermissionResult(app.exchange.Tier.TIER_1)).second as Int
            // Three resumes after the first video pay exactly two videos, for example 400 coins on
            // the first tier.
            assertEquals(before + 2 * coins, PurchaseStore.getStarCount())
        } finally {
            MaxRewardedAd.grantFill(false)
            app.ads2.RewardedAdCache.rewardedAds.values.forEach { it.destroy() }
            app.ads2.RewardedAdCache.rewardedAds.clear()
        }
    }

    /** Home's title bar: its coin and subscription entries. */
    private fun titleBar(main: MainActivity): app.databinding.CoinEntryBinding4 {
        // The title bar is a child of the fragment tagged "Home", found by its container id in
        // that fragment's child manager.
        val bar = main.supportFragmentManager.findFragmentByTag("Home")!!.childFragmentManager
            .findFragmentById(mobi.elmerio.selvolix.R.id.home_title_bar) as mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
        // The binding is the second value of the strategy cast to BindingCallback. It holds the
        // coinLayout and rightIcon views the tests click.
        return (bar.titleBarStrategy as app.core.BindingCallback).second as app.databinding.CoinEntryBinding4
    }

    /**
     * Walks the tree depth-first in child order. Views that are neither groups nor TextViews, and
     * TextViews with null text, add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theHomeTitleBarsSubscriptionEntryOpensTheSubscriptionPage() {
        val main = testing.openHomeLoggedIn()
        titleBar(main).rightIcon.performClick()
        ShadowLooper.idleMainLooper()
        // The subscription click must start SubscriptionActivity. nextStartedActivity is null if
        // nothing was started, and the !! then fails the test.
        assertEquals(mobi.elmerio.selvolix.billing.SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
