/*
 * A one-argument callback bound to the main activity, with kind choosing the action: kind 0 reacts
 * to a session event, and any other kind navigates to the string it receives.
 */
package app.mainactivity.tasks

import app.issue.IssueBridge
import app.avatar.util.AbTestFlags
import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.activity.MainActivity

class MainActivityLambda(
    val activity: MainActivity,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Removing the activity's observers first means only the first session event
                // reaches this code.
                activity.mainActivityViewModel.sessionEvent.removeObservers(activity)
                // With the issue bridge off the homepage test counts as disabled; when it is on,
                // the A/B flag is forced before the flag is read.
                val enableHomepageTest = if (IssueBridge.enabled) {
                    AbTestFlags.forced = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                } else false
                if (!enableHomepageTest) {
                    // Kind 3 of MainActivityTask shows guidance, so the guidance path and the main
                    // page are mutually exclusive here.
                    activity.handler.post(MainActivityTask(activity, 3))
                } else {
                    activity.showMainPage()
                }
            }
            else -> {
                // The argument must be a String, or the cast throws.
                val title = p1 as String
                activity.uiDelegate.navigateTo(title)
            }
        }
    }
}
