/*
 * Tracks the app moving to the foreground and background by posting an ActionRunnable to the
 * shared ActionQueue, with 20 on foreground and 19 on background.
 */
package app.issue

import android.app.Activity
import app.core.ActionQueue
import app.di.ActionRunnable
import app.selrodex.ForegroundListener

class ActivityEventLogger : ForegroundListener {
    override fun onForeground(activity: Activity) {
        ActionQueue.post(ActionQueue.instance, ActionRunnable(20))
    }

    override fun onBackground(activity: Activity) {
        ActionQueue.post(ActionQueue.instance, ActionRunnable(19))
    }
}
