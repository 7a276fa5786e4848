/*
 * Passes a successful child result on to the caller of the template activity. On RESULT_OK the
 * received data intent becomes this activity's result and the activity finishes; any other result
 * code leaves it open. Both kind values take the same path.
 */
package app.photoeditor.background

import mobi.elmerio.selvolix.photoeditor.tools.PhotoTemplateActivity

class TemplateResultCallback(private val activity: PhotoTemplateActivity, private val kind: Int) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        val host: android.app.Activity = activity
        when (kind) {
            0 -> {
                if (result!!.resultCode == android.app.Activity.RESULT_OK) {
                    host.setResult(android.app.Activity.RESULT_OK, result!!.data)
                    host.finish()
                }
            }
            else -> {
                if (result!!.resultCode == android.app.Activity.RESULT_OK) {
                    host.setResult(android.app.Activity.RESULT_OK, result!!.data)
                    host.finish()
                }
            }
        }
    }
}
