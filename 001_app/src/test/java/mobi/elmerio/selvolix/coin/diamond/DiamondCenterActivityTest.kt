/*
 * Exercises the diamond center activity with Robolectric, a billing store class whose products and
 * next grant each test sets, a rewarded-ad class whose fill each test sets, and a shadow for the
 * advertising id. Each test builds the activity, clicks a pack, a coin row or the toolbar's video
 * row, then idles the main looper so posted work runs. It reads results from DiamondCounter and
 * PurchaseStore, from the texts of the latest popup window and from the reports the server
 * records. Those stores are process-wide, so the @After hook resets billing and ad fill, and coin
 * checks compare against a balance read at the start of the test.
 */
package mobi.elmerio.selvolix.coin.diamond

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ShopUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.applovin.mediation.ads.MaxRewardedAd
import app.coin.price.DiamondCounter
import app.coin.price.PurchaseStore
import app.exchange.ExchangeConfirmDialog
import app.exchange.PermissionResult
import app.exchange.Tier
import app.prefs.PreferenceUtils
import app.core.DiaCoinHolder
import app.databinding.DiamondEntryBaseBinding
import app.issue.IssueBridge
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import org.robolectric.shadows.ShadowToast
import standin.testsolution.StandInIssues
import app.util.getTierRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The diamond center (the home title bar's diamond entry in the diamond price groups): its packs with their labels,
 * buying one (unpaid stays unpaid and says so; a pack the billing service grants is credited once, told once and
 * reported once), exchanging diamonds for coins through the confirm dialog (too few diamonds say so; the header
 * shows both balances). The device's advertising id, which the purchase report carries, is a test value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DiamondCenterActivityTest.TestAdvertisingId::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class DiamondCenterActivityTest {
    companion object {
        lateinit var server: AppServerStandIn
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    @Implements(AdvertisingIdClient::class)
    class TestAdvertisingId {
        companion object {
            /**
             * Always returns the same id with limit-ad-tracking off, so the purchase report
             * carries a known value.
             */
            @JvmStatic @Implementation fun getAdvertisingIdInfo(context: Context) = AdvertisingIdClient.Info("test-ad-id", false)
        }
    }

    /**
     * Runs after each test: it drops products and pending grants added through addProduct and
     * grantOnNextFlow and turns ad fill back off, so an unused grant or a filled ad cannot leak
     * into the next test.
     */
    @After fun emptyStore() {
        StandInBillingStore.reset()
        MaxRewardedAd.grantFill(false)
    }

    /**
     * Collects the text of every TextView under a view, depth-first and in child order; a leaf
     * that is not a TextView adds nothing, so a popup with a title and a line gives a list of two
     * strings.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Reads the app's most recent popup window; when none has been shown the ?. chain yields null
     * and orEmpty makes it an empty list, so tests can check emptiness directly.
     */
    private fun tip(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.let { texts(it.contentView) }.orEmpty()

    @Test
    fun unpaidPackAddsNothingAndSaysSoAndTheNextPackCanBeTried() {
        val screen = Robolectric.buildActivity(DiamondCenterActivity::class.java, Intent()).setup().get()
        // Pack 0's subtitle is its diamond amount and its title its price; 200 is also what a
        // granted purchase of this pack credits in the next test.
        assertEquals("200", screen.binding.diamondItem0.subtitleText.text.toString())
        assertEquals("$0.99", screen.binding.diamondItem0.titleText.text.toString())

        screen.binding.diamondItem0.root.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(0, DiamondCounter.getDiamondCount())
        // The popup's texts are the failure message; the popup must exist yet mention no amount,
        // as a credit message would.
        assertTrue(tip().toString(), tip().isNotEmpty() && tip().none { it.contains("200") })
        // No product id on the tracker shows that no purchase was recorded for the unpaid click.
        assertNull(screen.tracker.productId)
    }

    @Test
    fun grantedPackIsCreditedToldAndReportedOnce() {
        val sku = "avatoona.store200.0.99dollar"
        // The product is registered and the grant queued before the activity is built, so the
        // billing flow that the click starts finds both.
        StandInBillingStore.addProduct("""{"productId":"$sku","type":"inapp"}""")
        // The purchase is unacknowledged and carries the order id under which the server files its
        // report.
        val purchase = Purchase("""{"productId":"$sku","purchaseToken":"token-200","orderId":"GPA.200","acknowledged":false}""", "")
        StandInBillingStore.grantOnNextFlow(purchase)
        val screen = Robolectric.buildActivity(DiamondCenterActivity::class.java, Intent()).setup().get()
        // Drains work posted while the activity set up before the pack is clicked.
        ShadowLooper.idleMainLooper()

        screen.binding.diamondItem0.root.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(200, DiamondCounter.getDiamondCount())
        assertTrue(tip().toString(), tip().any { it.contains("200") })
        // Waits until the server holds a report under the order id and the reported-order
        // preference contains it; only then is the report captured for the identity check below.
        waitFor("the purchase report") { "GPA.200" in server.subscriptionReports && PreferenceUtils.getString("subscription_sp", "reportedOrderId", "").contains("GPA.200") }
        val report = server.subscriptionReports["GPA.200"]
        // The billing source hands the same purchase on again (as after another acknowledge): it is not reported twice.
        ShopUtils.billingDataSource.processedPurchase.postValue(purchase)
        // The looper idle and the sleep give both main-thread and background work time to act on
        // the re-posted purchase.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(500)
        // assertSame shows the map still holds the very same report object, so no second report
        // replaced it; the balance staying at 200 shows no second credit.
        assertSame(report, server.subscriptionReports["GPA.200"])
        assertEquals(200, DiamondCounter.getDiamondCount())
    }

    @Test
    fun tooFewDiamondsSaySoThenABoughtPackIsExchangedAndTheHeaderShowsBothBalances() {
        val sku = "avatoona.store200.0.99dollar"
        StandInBillingStore.addProduct("""{"productId":"$sku","type":"inapp"}""")
        StandInBillingStore.grantOnNextFlow(Purchase("""{"productId":"$sku","purchaseToken":"token-x","orderId":"GPA.201","acknowledged":false}""", ""))
        // The tier-2 pair's first value is the diamond cost of the exchange and its second the
        // coins it gives; both are cast to Int for the arithmetic below.
        val (cost, coins) = getTierRange(PermissionResult(Tier.TIER_2)).let { (it.first as Int) to (it.second as Int) }
        // Sets the stored diamond count to zero, so the first exchange tap must be refused
        // whatever earlier tests left.
        PreferenceUtils.putInt(0, "Profile", "DIAMOND_COUNT") // a user with no diamonds yet
        val screen = Robolectric.buildActivity(DiamondCenterActivity::class.java, Intent()).setup().get()
        val before = PurchaseStore.getStarCount()

        screen.binding.coinsItem1.root.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast())
        // No confirm dialog is added, so the refusal comes before the dialog step.
        assertNull(screen.supportFragmentManager.findFragmentByTag("ExchangeConfirmFragment"))

        screen.binding.diamondItem0.root.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(1000) // the exchange takes one tap a second
        screen.binding.coinsItem1.root.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val confirm = screen.supportFragmentManager.findFragmentByTag("ExchangeConfirmFragment") as ExchangeConfirmDialog
        // The confirm asks its question, its Exchange beside its Cancel.
        val exchange = confirm.requireView().findViewById<android.widget.TextView>(mobi.elmerio.selvolix.R.id.divider_a)
        assertEquals("Exchange", exchange.text.toString())
        // The Exchange button is laid out with a width and lies wholly right of the divider,
        // beside Cancel rather than stacked under it.
        assertTrue(exchange.width > 0 && exchange.left > confirm.requireView().findViewById<android.view.View>(mobi.elmerio.selvolix.R.id.divider).right)
        exchange.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // With tier-2 cost c and reward n, the pack's 200 diamonds become 200 − c and coins rise
        // by n; the header's second text shows diamonds and its first text coins.
        assertEquals(200 - cost, DiamondCounter.getDiamondCount())
        assertEquals(before + coins, PurchaseStore.getStarCount())
        assertEquals((200 - cost).toString(), screen.binding.textTwo.text.toString())
        assertEquals((before + coins).toString(), screen.binding.textOne.text.toString())
    }

    @Test
    fun theFreeVideoWithNoFillKeepsTheStoreOpenAndSaysSo() {
        val screen = Robolectric.buildActivity(DiamondCenterActivity::class.java, Intent()).setup().get()
        val before = PurchaseStore.getStarCount()
        // The toolbar row starts the free video; fill is off by default here.
        screen.binding.toolbar.root.performClick()
        ShadowLooper.idleMainLooper()
        // While the video is awaited the row says it is being prepared.
        assertEquals(View.VISIBLE, screen.binding.toolbar.topPanel.visibility)
        // Twelve one-second idles give the screen time to give up waiting for the video; the store
        // must still be open afterwards.
        repeat(12) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

        assertTrue(!screen.isFinishing)
        assertEquals(View.VISIBLE, screen.binding.toolbar.bottomPanel.visibility)
        // The popup holds exactly these two text lines, in this order.
        assertEquals(listOf("Not available right now", "Please try again later."), tip())
        assertEquals(before, PurchaseStore.getStarCount())
    }

    @Test
    fun aWatchedFreeVideoIsCreditedAndTold() {
        MaxRewardedAd.grantFill(true)
        val store = Robolectric.buildActivity(DiamondCenterActivity::class.java, Intent()).setup()
        val before = PurchaseStore.getStarCount()
        store.get().binding.toolbar.root.performClick()
        // The video plays over the store, which pauses and resumes around it.
        val watched = { store.get().diamondsController.delegates.getUserInfoViewModel().isClicked }
        repeat(30) { if (!watched()) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertTrue("no video played", watched())
        // Pausing and resuming the activity stands for coming back from the full-screen video; the
        // credit and its popup are checked after the resume.
        store.pause().resume()
        ShadowLooper.idleMainLooper()

        // Tier 1's second value is the coin reward for one watched video.
        val coins = app.util.getTierRange(PermissionResult(Tier.TIER_1)).second as Int
        assertEquals(before + coins, PurchaseStore.getStarCount())
        assertEquals(listOf("+$coins coins", "$coins coins were added to your balance."), tip())
        assertEquals(coins.toString(), store.get().binding.textOne.text.toString())
    }

    @Test
    fun theDiamondGroupsTitleBarOnHomeOpensTheStore() {
        // Sets the diamond_strategy parameter for this experiment key; the finally block clears it
        // so later tests run without it.
        StandInIssues.set("issue-84rt010yb", "diamond_strategy", "MoreDiamondItems")
        try {
            // The first home opening lets the experiment source start; after waiting for
            // IssueBridge.enabled, home is opened again so its title bar is built with the
            // experiment's strategy.
            testing.openHomeLoggedIn()
            waitFor("the A/B test source") { IssueBridge.enabled }
            val main = testing.openHomeLoggedIn()
            val bar = main.supportFragmentManager.findFragmentByTag("Home")!!.childFragmentManager
                .findFragmentById(mobi.elmerio.selvolix.R.id.home_title_bar) as CommonTitleBarFragment
            ((bar.titleBarStrategy as DiaCoinHolder).second as DiamondEntryBaseBinding).diamondEntry.root.performClick()
            // The next started activity must be the diamond center, compared by class name.
            assertEquals(DiamondCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } finally {
            StandInIssues.clear()
        }
    }
}
