package challenge.photo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The crop screen's result for ActivityResultHandler: a successful crop (RESULT_OK with data) is
 * handed on to the activity's caller and the activity closes; a cancelled crop leaves it open.
 * backToCrop is the handler's choice at construction of whether a cancel returns to the crop flow,
 * kept for the handler's awaitingCrop.
 */
class CropResultCallback(val backToCrop: Boolean, val handler: ActivityResultHandler) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1 && result.data != null) {
            handler.activity.setResult(-1, result.data)
            handler.activity.finish()
        }
    }
}
