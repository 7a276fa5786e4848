package taskclaim

import app.ads.AdManager
import app.issue.IssueBridge
import app.tasks.TaskCenterManager

/** The read-once flags of the task-claim (issue-84rszzbmy) and task-center (issue-84rszz8jx) tests. */
object TaskClaimFlags {
    /** Set once enable_taskclaim has been read; the same flag as AdManager.taskClaimEnabled. */
    @JvmStatic
    var taskClaimChecked: Boolean
        get() = AdManager.taskClaimEnabled
        set(value) {
            AdManager.taskClaimEnabled = value
        }

    /** Reads the task-center test group once per process, then logs the value against it. */
    @JvmStatic
    fun applyTestValue(value: String) {
        if (!AdManager.initialized && IssueBridge.enabled) {
            AdManager.initialized = true
            TaskCenterManager.isNewUIType()
        }
        IssueBridge.logValue("issue-84rszz8jx", value, null)
    }
}
