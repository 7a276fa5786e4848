/*
 * Shows either the bonus view or the placeholder view whenever the observed Boolean changes. When
 * the issue's "enable_function" flag is on, it also checks the "isGiftClaimedCurrentDay"
 * preference. If the gift is already claimed, the bonus view is shown with a dimmed, unclickable
 * claim button and a tip text. After the views are updated, a show event is logged only when the
 * bonus view has just turned visible.
 */
package app.taskcenter

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.utils.TextFilterUtils
import mobi.elmerio.selvolix.R

class BonusVisibilityObserver(
    private val fragment: TaskCenterFragment,
    private val bonusView: View,
    private val claimButton: View,
    private val placeholderView: View,
    private val bonusText: TextView
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // A null value survives this cast, but the `!!` reads below then throw; only the
        // already-claimed branch never reads it.
        val shouldShow = data as Boolean?
        val previousVisibility = bonusView.visibility

        TextFilterUtils.functionLogged = true
        val enabled = IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)

        if (enabled) {
            val alreadyClaimed =
                PreferenceUtils.getBoolean("CoinTask", "isGiftClaimedCurrentDay", false)
            if (!alreadyClaimed) {
                if (shouldShow!!) {
                    claimButton.alpha = 1.0f
                    claimButton.isClickable = true
                    bonusText.text = fragment.resources.getString(R.string.bonus_giftground_title)
                    bonusView.visibility = View.VISIBLE
                    placeholderView.visibility = View.GONE

                    if (!TextFilterUtils.functionLogged) {
                        TextFilterUtils.functionLogged = true
                        IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
                    }
                    IssueBridge.logValue("issue-84rt00244", "taskcenter_bonus_show", null)
                } else {
                    placeholderView.visibility = View.VISIBLE
                    bonusView.visibility = View.GONE
                }
            } else {
                // Already claimed: the bonus view is shown whatever the data says, with the button
                // at 20% alpha and not clickable.
                claimButton.alpha = 0.2f
                claimButton.isClickable = false
                bonusText.text = fragment.resources.getString(R.string.dailybonus_tip2)
                bonusView.visibility = View.VISIBLE
                placeholderView.visibility = View.GONE
            }
        } else {
            // With the flag off, the placeholder and bonus view always take opposite states.
            placeholderView.visibility = if (shouldShow!!) View.GONE else View.VISIBLE
            bonusView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        val currentVisibility = bonusView.visibility
        // Logs only on a change to VISIBLE: GONE to VISIBLE logs, VISIBLE to VISIBLE does not, and
        // neither does any change to GONE.
        if (currentVisibility != previousVisibility && currentVisibility == View.VISIBLE) {
            app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_TasksBonus_Show")
        }
    }
}
