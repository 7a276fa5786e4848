package reports

import app.jobs.DispatchTask
import com.microsoft.appcenter.crashes.model.ErrorReport

/**
 * Runs on the main thread once Crashes has built the report for an error log (DispatchTask kind 6):
 * hands it to the task's callback processor (its extra), the app's processors being Runnables.
 */
class CleanupTask(@JvmField val task: DispatchTask, @JvmField val report: ErrorReport?) : Runnable {
    override fun run() {
        (task.extra as Runnable?)?.run()
    }
}
