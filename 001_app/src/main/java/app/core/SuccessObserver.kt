/*
 * Handles one content URI change. When the last path segment is "success" it enables IssueBridge,
 * posts the stored user id, applies consent state, and runs and clears the queued actions. "fail"
 * and other segments do nothing further.
 */
package app.core

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import app.core2.AppContext
import app.issue.IssueBridge
import app.util5.ResourceCheckUtils

class SuccessObserver(
    val listener: ResourceCheckUtils,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Unregisters first, so only the first change is handled. AnalyticsState.application must
        // be set, or the !! throws.
        AnalyticsState.application!!.getContentResolver().unregisterContentObserver(this)
        uri.toString()
        var path: String? = uri?.getLastPathSegment()
        if (path != null) {
            when {
                path == "success" -> {
                    IssueBridge.enabled = true
                    val idGod = AppContext.storedUserId
                    ActionQueue.post(ActionQueue.instance, IdRunnable(idGod, 0))
                    IssueBridge.applyConsentState()
                    // Actions queued while IssueBridge was disabled run here, and the list is then
                    // cleared so none runs twice.
                    for (action in IssueBridge.pendingActions) {
                        action.invoke()
                    }
                    IssueBridge.pendingActions.clear()
                    return
                }
                path == "fail" -> {
                    return
                }
            }
        }
        uri?.getLastPathSegment()
    }
}
