package app.callback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.background.select.DispatchingCallback

/**
 * Typed ActivityResult callback for registerForActivityResult; the result is handled by the shared
 * DispatchingCallback branch that kind selects.
 */
class ResultCallbackAction(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        DispatchingCallback(target, kind).onActivityResult(result)
    }
}
