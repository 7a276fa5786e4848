/*
 * Routes an activity result to its owner according to mode. Mode 0 passes the result to the owner
 * activity's handleEditResult. Modes 1 and the default send a RESULT_OK back to the owner activity
 * with the returned intent and finish it. Otherwise mode 1 merges a cancelled result into the
 * owner's workState with an empty path, and the default mode merges any non-OK result that carries
 * data with the owner's workPath.
 */
package app.photoedit

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(
    delegate: PhotoEditDelegate,
    val mode: Int,
) : ActivityResultCallback<ActivityResult> {
    val owner: PhotoEditDelegate

    init {
        owner = delegate
    }

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                owner.activity.handleEditResult(result)
            }

            1 -> {
                val data = result.data
                // Mode 1 merges only on RESULT_CANCELED and does not check data for null; any
                // other non-OK code is ignored.
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    owner.workState.mergeFromIntent(data, "")
                }
                val activity = owner.activity
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }
            }

            else -> {
                // Any result other than OK with non-null data goes to the handler, tagged with the
                // owner's work path; a null-data result is dropped.
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = owner.activity
                    if (result.resultCode == Activity.RESULT_OK) {
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                } else if (data != null) {
                    owner.workState.mergeFromIntent(data, owner.workPath)
                }
            }
        }
    }
}
