/*
 * Handles clicks on the subscription page, chosen by clickAction: 0 closes, 1 starts a purchase, 2
 * and 3 open the terms and privacy URLs, and any other value restores purchases. Close and
 * subscribe both log analytics tagged with the page's origin. Each also logs an extra key event,
 * but only while the activity's hasOpenedBefore is false. The Unit argument is ignored.
 */
package app.paywall

import app.util6.Analytics2
import android.util.Log
import app.billing.SkuList
import app.core.ShopUtils
import app.core.TestSolutionUtils
import app.photoedit.ActionDispatcher
import app.task.AnalyticsEvent
import app.util4.DataUtils
import app.issue.IssueBridge
import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity
import app.sync.Database
import app.sync.EventRequest
import app.avatar4.ScreenUtils
import app.util7.ChallengeSelectionListener

class SubscribeClickHandler(
    val activity: SubscribeActivity,
    val clickAction: Int
) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val c = activity
        when (clickAction) {
            0 -> {
                Analytics2.logEvent("App_SubscriptionPage_CloseClicked", "Origin", c.getSourceInfo().origin)
                if(!c.hasOpenedBefore) Analytics2.logKeyEvent("app_subscriptionpage_firstcloseclicked", "Origin", c.getSourceInfo().origin)

                // handleClose runs before finish, so it still has a live activity to work with.
                c.handleClose()
                c.finish()
            }
            1 -> {
                ShopUtils.purchaseSku(c, c, SkuList.getSkuId(), ActionDispatcher(c, 10))
                // the price property is reported only once
                if (!DataUtils.enabled) {
                    // The flag is set before the lookup, so a second subscribe click skips the
                    // price lookup; the looked-up value itself is discarded.
                    DataUtils.enabled = true
                    IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")
                }
                IssueBridge.logValue("issue-84rt02top", "subscription_clicked", null)
                Analytics2.logEvent("App_SubscriptionPage_SubscribeClicked", "Origin", c.getSourceInfo().origin, "group", "3dayfree")
                app.collect.MapUtils.logEvent("App_Subscription3dayfree_SubscribeClicked")
                val params = EventRequest(0)
                params.putParam("Origin", c.getSourceInfo().origin)
                // The event is queued on Database.dbHandler only when analyticsEnabled is set, and
                // the debug log line is written only when debugEnabled is set as well.
                if (TestSolutionUtils.analyticsEnabled) {
                    if (TestSolutionUtils.debugEnabled) {
                        Log.d("SparkleAnalytics", "logEvent: App_SubscriptionPage_SubscribeClicked, parameters: $params")
                    }
                    Database.dbHandler.post(AnalyticsEvent("App_SubscriptionPage_SubscribeClicked", false, params, 18))
                }
                if (!c.hasOpenedBefore) Analytics2.logKeyEvent("app_subscriptionpage_firstsubscribeclicked", "Origin", c.getSourceInfo().origin)

            }
            2 -> ScreenUtils.openUrl(c, c.termsOfServiceUrl)
            3 -> ScreenUtils.openUrl(c, c.privacyPolicyUrl)
            else -> {
                val dataSource = ShopUtils.billingDataSource
                // A null purchaseInProgress value counts as no purchase loading.
                val loading = dataSource.purchaseInProgress.value
                if (dataSource.adsDisabledRemote && (loading == null || !loading)) {
                    dataSource.refreshPurchases()
                }
                ShopUtils.billingDataSource.refreshPurchases()
                // The restore tip toast is shown right after the refresh request, without waiting
                // for its result.
                ChallengeSelectionListener.showResourceToast(R.string.restore_tips)
            }
        }

    }
}
