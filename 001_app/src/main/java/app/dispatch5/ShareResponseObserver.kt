/*
 * Reacts to the share page's observed values according to mode. In mode 0 the value is a Boolean,
 * and only true shows the alternate tip. In any other mode the value is a Retrofit submit
 * response: the activity's submitting state is cleared first, then the outcome decides between
 * success handling and one of two failure tips. On success it logs the result, copies the returned
 * work id into the activity's work state and calls onSubmitSuccess.
 */
package app.dispatch5

import androidx.lifecycle.Observer
import app.avatar4.ScreenUtils
import app.core.AppHelper
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import app.popup.PopupUtils
import retrofit2.Response

class ShareResponseObserver(private val activity: WorkEditShareActivity, private val mode: Int) : Observer<Any?> {

    override fun onChanged(changed: Any?) {
        when (mode) {
            0 -> {
                if (changed as Boolean) {
                    PopupUtils.showAltTip(activity)
                }
            }
            else -> {
                // The submitting flag is cleared and onSubmitFinished runs before the null check,
                // so a null response still ends submission, with no tip and no event.
                val response = changed as Response<*>?
                activity.isSubmitting = false
                activity.onSubmitFinished()
                if (response != null) {
                    if (response.isSuccessful) {
                        if (!AppHelper.pkEnabledChecked && IssueBridge.enabled) {
                            AppHelper.pkEnabledChecked = true
                            IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
                        }
                        IssueBridge.logValue("issue-84rt01upi", "quick_pk_pose_enter_sub_succe", null)
                        app.dispatch3.AnalyticsLogger.logEvent("App_Challenge_Submit_Success", "Challenge", activity.getChallengeName(), "Country", ScreenUtils.getCountryCode(), "from", "entrance")
                        val button = response.body() as SubmitChallengeInfo?
                        if (button != null) {
                            val stateInfo = activity.workState
                            // The server's workId takes priority; a null id falls back to the id
                            // already in the work state, which then stays unchanged. A null body
                            // skips this step entirely.
                            var workId = button.workId
                            if (workId == null) {
                                workId = stateInfo.workId
                            }
                            stateInfo.workId = workId
                        }
                        // This still runs when the body is null, so success handling does not
                        // depend on receiving a work id.
                        activity.onSubmitSuccess(0L)
                    } else if (response.code() == 1001 || response.code() == 504) {
                        PopupUtils.showDefaultTip(activity)
                        app.dispatch3.AnalyticsLogger.logEvent("App_Challenge_Submit_Failed", "Challenge", activity.getChallengeName(), "reason", "network")
                    } else {
                        PopupUtils.showTip(activity, R.drawable.tip_error, R.string.sorry_try_again, R.string.cannot_submit)
                        app.dispatch3.AnalyticsLogger.logEvent("App_Challenge_Submit_Failed", "Challenge", activity.getChallengeName(), "reason", "erro")
                    }
                }
            }
        }
    }

}
