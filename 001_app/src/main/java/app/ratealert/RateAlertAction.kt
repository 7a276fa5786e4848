/*
 * Handles the rate and close taps of RateAlertDialog, and every branch logs an event and then
 * dismisses the dialog. actionId 0 closes the feedback view, 1 rates from the privaRio alert, and
 * any other value rates from the standard alert, logging the sticker-share event when origin is 4.
 * Both rate branches open the rate page before dismissing.
 */
package app.ratealert

import app.dispatch3.AnalyticsLogger
import app.avatar4.ScreenUtils

class RateAlertAction(val owner: RateAlertDialog, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                AnalyticsLogger.logEvent("App_RateAlert_Feedback_Close_Clicked ")
                owner.dismissAllowingStateLoss()
            }
            1 -> { // Privario Rate Alert result
                AnalyticsLogger.logEvent("App_RateAlert_AfterPrivarioSave_5-star_Clicked")
                ScreenUtils.openRatePage(owner.getActivity())
                owner.dismissAllowingStateLoss()
            }
            else -> {
                if (owner.origin == 4) {
                    AnalyticsLogger.logEvent("App_RateAlert_AfterStickerShare_5-star_Clicked")
                } else {
                    AnalyticsLogger.logEvent("App_RateAlert_EnjoySelvolix_5-star_Clicked")
                }
                ScreenUtils.openRatePage(owner.getActivity())
                owner.dismissAllowingStateLoss()
            }
        }
    }
}
