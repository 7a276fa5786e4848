/*
 * Sends activity results back into the photo editor's view model, with the kind chosen at
 * construction deciding what is expected. Kinds 0, 2 and 3 touch the banner helper and preload a
 * banner first, then post the returned extras to the sticker or text, background or shadow event.
 * Kind 1 resets the banner tool index and posts to lightingEvent. Any other kind reads the result
 * as a Boolean and either refreshes and fires shareEvent, or closes through the delegate and shows
 * a toast. Cancelled results, or results with no intent or extras, post nothing.
 */
package app.photoedit

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adbanner.BannerAdHelper
import app.util7.ChallengeSelectionListener
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

/**
 * T is cast without checking: kinds 0 to 3 cast it to ActivityResult?, and other kinds to Boolean.
 * The kind must therefore match the contract the callback was registered with, or the cast throws
 * ClassCastException.
 */
class PhotoEditResultCallback<T>(
    val activity: PhotoEditActivity,
    val kind: Int,
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val bundleArgs = result as ActivityResult?
                // throws if the banner helper is not initialized yet
                activity.photoEditBannerAdHelper
                BannerAdHelper.preloadBannerAd()
                // Cancelled or empty results still trigger the banner preload above.
                if (bundleArgs != null && bundleArgs.resultCode == Activity.RESULT_OK) {
                    val data = bundleArgs.data
                    if (data != null) {
                        val extras = data.getExtras()
                        if (extras != null) {
                            // uuid is assigned before dispatch and becomes null when the extras
                            // carry no UUID.
                            activity.uuid = extras.getString("UUID")
                            // If IS_FACE_STICKER is false or absent, the extras go to textEvent.
                            // For example, a result without that key counts as text.
                            if (extras.getBoolean("IS_FACE_STICKER")) {
                                activity.getPhotoEditViewModel().stickerEvent.setValue(extras)
                            } else {
                                activity.getPhotoEditViewModel().textEvent.setValue(extras)
                            }
                        }
                    }
                }
            }
            1 -> {
                val lighting = result as ActivityResult?
                activity.getBannerViewModel().toolIndex.setValue(0)
                if (lighting != null && lighting.resultCode == Activity.RESULT_OK) {
                    val data = lighting.data
                    if (data != null) {
                        val extras = data.getExtras()
                        if (extras != null) {
                            activity.getPhotoEditViewModel().lightingEvent.setValue(extras)
                        }
                    }
                }
            }

            2 -> {
                val background = result as ActivityResult?
                // throws if the banner helper is not initialized yet
                activity.photoEditBannerAdHelper
                BannerAdHelper.preloadBannerAd()
                if (background != null && background.resultCode == Activity.RESULT_OK) {
                    val data = background.data
                    if (data != null) {
                        val extras = data.getExtras()
                        if (extras != null) {
                            activity.getPhotoEditViewModel().backgroundEvent.setValue(extras)
                        }
                    }
                }
            }

            3 -> {
                val shadow = result as ActivityResult?
                // throws if the banner helper is not initialized yet
                activity.photoEditBannerAdHelper
                BannerAdHelper.preloadBannerAd()
                if (shadow != null && shadow.resultCode == Activity.RESULT_OK) {
                    val data = shadow.data
                    if (data != null) {
                        val extras = data.getExtras()
                        if (extras != null) {
                            activity.getPhotoEditViewModel().shadowEvent.setValue(extras)
                        }
                    }
                }
            }
            else -> {
                // This is a cast to a non-null Boolean, so a null result throws here.
                var deleteResult = result as Boolean
                if (deleteResult) {
                    val workLayer = activity.getPhotoEditViewModel()
                    // The view model is refreshed before shareEvent fires, and the return skips
                    // the removal handling below.
                    workLayer.refresh()
                    workLayer.shareEvent.setValue(Unit)
                    return
                }
                val delegate = activity.delegate
                // On false, the delegate's close() logging runs first, then the removed-work toast
                // appears without its second option.
                delegate.close()
                ChallengeSelectionListener.getInstance().showToastText(activity.getString(R.string.photoedit_work_removed), false)
            }
        }
    }
}
