/*
 * Launches the challenge crop screen for an image URL and receives its results. Both launchers are
 * registered as fields at construction, because the activity result API requires registration
 * before the activity is started. Crop results go to a CropResultCallback that holds this handler
 * and the constructor's flag, and the second launcher reports through a CallbackAdapter around
 * this handler. startCrop logs an analytics event, records the caller's back-to-crop choice, and
 * launches the crop activity.
 */
package challenge.photo

import app.dispatch3.AnalyticsLogger
import android.content.Intent
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.di.BaseApplication
import challenge.photo.CropResultCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import mobi.elmerio.selvolix.pk.challenge.CutPictureActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import app.photoedit.CallbackAdapter

class ActivityResultHandler(
    @JvmField val challengeItem: ChallengeItemData?,
    val activity: ComponentActivity,
    shouldBackToCrop: Boolean
) {
    val cropLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            CropResultCallback(shouldBackToCrop, this))

    /**
     * Starts true and is overwritten by each startCrop call with that call's backToCrop argument.
     */
    var awaitingCrop = true
    val pictureLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            CallbackAdapter(this, 7))

    fun startCrop(url: String?, entrance: String?, backToCrop: Boolean) {
        // A null or empty URL does nothing: no event is logged and no screen opens.
        if (!TextUtils.isEmpty(url)) {
            AnalyticsLogger.logEvent("App_Challenge_Photoedit_Crop_Page_Show", "Challenge",
                challengeItem?.competitionId)

            awaitingCrop = backToCrop

            // The application instance serves as the Context, so the intent does not hold on to
            // the activity.
            val intent = Intent(
                BaseApplication.instance,
                CutPictureActivity::class.java
            )
            intent.putExtra("image_url", url)
            // The category extra is omitted rather than set to null when there is no entrance.
            if (entrance != null) {
                intent.putExtra("category", entrance)
            }

            cropLauncher.launch(intent)
        }
    }
}

/** Registration with a callback typed for any result, as CallbackAdapter is. */
@Suppress("UNCHECKED_CAST")
private fun <I, O> ComponentActivity.registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<Any?>) =
    registerForActivityResult(contract, callback as ActivityResultCallback<O>)
