package challenge.photo

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

/**
 * The crop screen's result for ActivityResultHandler (a cancelled crop leaves the picker open). A
 * picker opened by the challenge itself (fromChallenge, its "is_from_challenge") sends the cropped
 * photo on to the challenge editor through pictureLauncher, which hands the submitted work back to
 * the picker's caller; a picker opened by the challenge editor returns the cropped photo to it.
 */
class CropResultCallback(val fromChallenge: Boolean, val handler: ActivityResultHandler) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1 && result.data != null) {
            if (fromChallenge) {
                val cropped = result.data!!
                val intent = Intent(handler.activity, PhotoEditActivity::class.java)
                    .putExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", true)
                    .putExtra("IS_PHOTO_EDIT_FROM_HOME", false)
                    .putExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
                    .putExtra("image_url", cropped.getStringExtra("image_url"))
                    .putExtra("category", cropped.getStringExtra("category"))
                    // startCrop keeps the picked photo's system-photo flag in awaitingCrop.
                    .putExtra("is_system_photo", handler.awaitingCrop)
                    .putExtra("active_challenge_item", handler.challengeItem)
                handler.pictureLauncher.launch(intent)
            } else {
                handler.activity.setResult(-1, result.data)
                handler.activity.finish()
            }
        }
    }
}
