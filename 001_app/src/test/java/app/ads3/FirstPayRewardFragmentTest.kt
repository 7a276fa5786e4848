/*
 * Robolectric tests of the first-pay reward dialog hosted in a CoinCenterActivity. Each test sets
 * CoinViewModel's vipRewardLive to true, calls showVipReward, and idles the main looper so the
 * fragment transaction commits before any assertion. Both tests read PurchaseStore's star count
 * before showing the dialog and compare against that baseline, so stars already in the shared
 * store do not affect the result. The expected reward is getInitialCoinsMultiple() times 3000,
 * truncated to Int.
 */
package app.ads3

import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.utils.TextFilterUtils
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/** The first-pay reward (CoinViewModel.showVipReward after a first purchase raised vipRewardLive): pays its coins once (a turned screen pays no more) and closes on claim. */
@RunWith(RobolectricTestRunner::class)
class FirstPayRewardFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun rewardPaysItsCoinsAndClaimCloses() {
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup().get()
        val before = PurchaseStore.getStarCount()
        // Worked example: a multiple of 1.5 gives 4500. A fractional product is truncated by
        // toInt.
        val reward = (TextFilterUtils.getInitialCoinsMultiple() * 3000).toInt()
        CoinViewModel.getInstance().vipRewardLive.value = true

        CoinViewModel.getInstance().showVipReward(host)
        ShadowLooper.idleMainLooper()
        val shown = host.supportFragmentManager.findFragmentByTag("FirstPayReward") as FirstPayRewardFragment
        assertTrue(shown.binding.titleView.text.contains(reward.toString()))
        // Showing the dialog raises the balance by exactly the reward.
        assertEquals(before + reward, PurchaseStore.getStarCount())

        // Here subtitleView is the claim control.
        shown.binding.subtitleView.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag("FirstPayReward"))
        // The balance is unchanged after the claim, so claiming adds nothing beyond the payment
        // made on show.
        assertEquals(before + reward, PurchaseStore.getStarCount())
    }

    @Test
    fun turningTheScreenDoesNotPayAgain() {
        val host = Robolectric.buildActivity(CoinCenterActivity::class.java).setup()
        val before = PurchaseStore.getStarCount()
        CoinViewModel.getInstance().vipRewardLive.value = true
        CoinViewModel.getInstance().showVipReward(host.get())
        ShadowLooper.idleMainLooper()

        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog
        // under the same tag, and the balance must still be the baseline plus one reward.
        host.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("FirstPayReward") is FirstPayRewardFragment)
        assertEquals(before + (TextFilterUtils.getInitialCoinsMultiple() * 3000).toInt(), PurchaseStore.getStarCount())
    }
}
