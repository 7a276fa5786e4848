/*
 * Runs one of two actions on the subscription screen, chosen by kind: kind 0 closes and finishes
 * the activity, and any other kind logs the subscribe click to several analytics sinks, switches
 * the screen to its loading state and starts buying the activity's sku. It works directly on the
 * activity's fields, pausing its animator and clearing its handler before the purchase starts.
 */
package app.subscription

import android.util.Log
import android.view.View
import app.core.TestSolutionUtils
import app.core.ShopUtils
import app.issue.IssueBridge
import app.photoedit.ActionDispatcher
import app.sync.Database
import app.sync.EventRequest
import app.task.AnalyticsEvent
import app.util4.DataUtils
import app.util6.Analytics2
import mobi.elmerio.selvolix.billing.SubscriptionActivity

class SubscriptionClickHandler(
  private val activity: SubscriptionActivity,
  private val kind: Int
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 -> {
        activity.closeSubscription()
        activity.finish()
      }
      else -> {
        // The price is reported to the topic only once per process
        if (!DataUtils.enabled) {
          DataUtils.enabled = true
          IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")
        }
        IssueBridge.logValue("issue-84rt02top", "subscription_clicked", null)
        Analytics2.logEvent("App_SubscriptionPage_SubscribeClicked", "Origin", activity.origin ?: "", "group", "3dayfree")
        app.collect.MapUtils.logEvent("App_Subscription3dayfree_SubscribeClicked")
        val origin = activity.origin
        // Origin is attached as a parameter only when present; without it the event is posted with
        // null parameters.
        val params = if (origin != null) {
          EventRequest(0).also { it.putParam("Origin", origin) }
        } else {
          null
        }
        if (TestSolutionUtils.analyticsEnabled) {
          if (TestSolutionUtils.debugEnabled) {
            Log.d("SparkleAnalytics", "logEvent: App_SubscriptionPage_SubscribeClicked, parameters: $params")
          }
          Database.dbHandler.post(AnalyticsEvent("App_SubscriptionPage_SubscribeClicked", false, params, 18))
        }
        activity.animationPaused = true
        activity.animatorSet?.pause()
        // Passing null removes every pending callback and message on this handler, so no queued
        // step runs while the purchase is shown.
        activity.handler.removeCallbacksAndMessages(null)
        activity.loadingShown = true
        activity.subscriptionView.text = ""
        activity.loadingView.visibility = View.VISIBLE
        activity.waitingView.visibility = View.VISIBLE
        ShopUtils.purchaseSku(activity, activity, activity.sku, ActionDispatcher(activity, 8))
      }
    }
  }
}
