/*
 * Shows a photo-picker page in the multi-face flow and sends each child screen's result on to the
 * next step. Picking an image puts its bitmap in a shared static field and opens the camera screen
 * with request 100. From request 100 or 115, a result equal to MultiFaceUtils.cameraRequestCode
 * opens avatar creation with an origin tag, and result 102 from request 115 opens the gender page.
 * When avatar creation or the gender page returns RESULT_OK, this page also finishes with
 * RESULT_OK, so success passes back up the chain. The back button logs a click and finishes with
 * RESULT_CANCELED.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.avatar.render.AvatarUtils
import app.background.select.DispatchingCallback
import app.animation2.MultiFaceUtils
import app.dispatch3.AnalyticsLogger
import com.safedk.android.utils.Logger
import app.issue.IssueBridge
import mobi.elmerio.selvolix.camera.systemphoto.SystemPhotoActivity
import app.resource.meta.BackgroundImageItem
import app.avatar4.ScreenUtils

class MultiFaceSystemPhotoActivity : SystemPhotoActivity() {


    /**
     * onActivityResult checks this request code for three outcomes: avatar creation, the gender
     * page, or finishing.
     */
    val takePhotoRequestCode = 115
    /**
     * This code launches CustomSelectGenderActivity and is also how its RESULT_OK is recognised,
     * which then finishes this page.
     */
    val genderRequestCode = 114

    override fun onImageSelected(imageItem: BackgroundImageItem, bitmap: Bitmap) {
        // The bitmap goes into a shared static field instead of the intent extras
        // and is set before the camera launch below.
        MultiFaceUtils.cachedBitmap = bitmap

        // Request code 100 is the first one onActivityResult matches, and the copied extras pass
        // the caller's data on to the camera screen.
        ScreenUtils.startCameraForResult(this, MultiFaceUtils.copyExtras(intent), MultiFaceUtils.fromPhotoKey, 100)
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0

        // Logs the call and skips a null intent.
        @JvmStatic
        fun safedkStartActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each request-code branch returns, so the gallery and gender checks below run only for
        // other codes. A galleryRequestCode equal to 100 or 115 would never reach them.
        if (requestCode == 100) {

            // Only this result moves on. Any other result from the camera screen, including a
            // cancel, leaves this page open.
            if (resultCode == MultiFaceUtils.cameraRequestCode) {
                ScreenUtils.startCreateAvatarForResult(
                    this,
                    MultiFaceUtils.copyExtrasWithOrigin(intent, "AI_Photo"),
                    MultiFaceUtils.galleryRequestCode
                )
            }
            return
        }

        if (requestCode == takePhotoRequestCode) {
            if (resultCode == MultiFaceUtils.cameraRequestCode) {
                ScreenUtils.startCreateAvatarForResult(
                    this,
                    MultiFaceUtils.copyExtrasWithOrigin(intent, "AI_TakePhoto"),
                    MultiFaceUtils.galleryRequestCode
                )
            } else if (resultCode == 102 /* Skip */) {
                // Result 102 is the skip case: the user goes to the gender page with this page's
                // extras rather than straight to avatar creation.
                safedkStartActivityForResult(
                    this,
                    Intent(this, CustomSelectGenderActivity::class.java).apply {
                        putExtras(MultiFaceUtils.copyExtras(intent))
                    },
                    genderRequestCode
                )
            } else if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the take-photo screen finishes this page with RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
            return
        }

        if (requestCode == MultiFaceUtils.galleryRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == genderRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }


    override fun onBackClick(view: View) {
        app.mainpage.AppSound.playClick()

        AnalyticsLogger.logEvent(
            "App_TotalAvatarCreate_CameraPage_PhotoPage_BackButton_Clicked",
            "From", if (!app.privario.EditorViewHolder.hasActiveSessionStatic()) "First" else "Nonfirst"
        )
        // RESULT_CANCELED lets the caller tell a back press apart from a finished creation, which
        // ends with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        thumbnailSize = ScreenUtils.computeThumbnailSize()

        // The add button and its click handler are turned on only when the caller passed
        // show_camera true. A missing extra counts as false.
        if (intent.getBooleanExtra("show_camera", false)) {
            photoAdapter.showAddButton = true
            photoAdapter.clickListener = DispatchingCallback(this, 18)
        }

        // A missing Source extra reads as 0, so only callers that pass 9 reach the logging below.
        val source = intent.getIntExtra("Source", 0).toInt()
        if (source == 9) {
            // The test-group fetch runs only while the shared flag is false. Setting the flag
            // first makes later pages in this flow skip the fetch, but the page-show value is
            // still logged on every entry.
            if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "originhome_photopage_show", null)
        }

    }
}
