/*
 * Handles the decline tap of either rate alert and decides whether to dismiss the dialog or to
 * hide the alert and show RateAlertDialog's feedback view. actionId 0 is the privaRio alert, and
 * any other value is the standard alert. Both read flags from AppHelpers.getRateAlertTracker() and
 * the shared isFirstCancelRate preference.
 */
package app.ratealert

import app.dispatch3.AnalyticsLogger
import android.view.View
import app.prefs.PreferenceUtils
import app.util.AppHelpers

class RateAlertDismissAction(val owner: RateAlertDialog, val alertView: View, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                AnalyticsLogger.logEvent("App_RateAlert_AfterPrivarioSave_Nope_Clicked")
                var show = false
                // Feedback opens only when isFeedbackOpen is set. If isFeedbackFirstOpen is off
                // and there was no earlier decline, this first decline is only recorded with its
                // time, and the dialog dismisses; after that, isFeedbackSecondOpen decides.
                // Example: with first open off and second open on, the first decline dismisses and
                // the next one opens feedback.
                if (AppHelpers.getRateAlertTracker().getBoolean("isFeedbackOpen")) {
                    if (AppHelpers.getRateAlertTracker().getMap("AlertChance").getBoolean("isFeedbackFirstOpen") || !PreferenceUtils.getBoolean("rate_alert_sp", "isFirstCancelRate", true)) {
                        show = AppHelpers.getRateAlertTracker().getMap("AlertChance").getBoolean("isFeedbackSecondOpen")
                    } else {
                        PreferenceUtils.putBoolean("rate_alert_sp", "isFirstCancelRate", false)
                        PreferenceUtils.putBoolean("rate_alert_sp", "canceledInPrivaRio", true)
                        PreferenceUtils.putLong(System.currentTimeMillis(), "rate_alert_sp", "canceledTimeInPrivaRio")
                    }
                }
                if (show) {
                    // INVISIBLE hides the alert but keeps its space in the layout.
                    alertView.setVisibility(View.INVISIBLE)
                    owner.showFeedback()
                } else {
                    owner.dismissAllowingStateLoss()
                }
            }
            else -> {
                val origin = owner.origin
                var show = false
                if (origin == 4) {
                    AnalyticsLogger.logEvent("App_RateAlert_AfterStickerShare_Nope_Clicked")
                } else {
                    AnalyticsLogger.logEvent("App_RateAlert_EnjoySelvolix_Nope_Clicked")
                }
                if (AppHelpers.getRateAlertTracker().getBoolean("isFeedbackOpen")) {
                    // After a sticker share, feedback opens whenever isFeedbackOpen is set, and no
                    // decline is recorded.
                    if (origin == 4) {
                        show = true
                    } else if (AppHelpers.getRateAlertTracker().getMap("AlertChance").getBoolean("isFeedbackFirstOpen") || !PreferenceUtils.getBoolean("rate_alert_sp", "isFirstCancelRate", true)) {
                        show = AppHelpers.getRateAlertTracker().getMap("AlertChance").getBoolean("isFeedbackSecondOpen")
                    } else {
                        PreferenceUtils.putBoolean("rate_alert_sp", "isFirstCancelRate", false)
                        // isFirstCancelRate is shared with the privaRio branch, so a first decline
                        // in either alert counts for both.
                        PreferenceUtils.putBoolean("rate_alert_sp", "canceledInGift", true)
                        PreferenceUtils.putLong(System.currentTimeMillis(), "rate_alert_sp", "canceledTimeInGift")
                    }
                }
                if (show) {
                    alertView.setVisibility(View.INVISIBLE)
                    owner.showFeedback()
                } else {
                    owner.dismissAllowingStateLoss()
                }
            }
        }
    }
}
